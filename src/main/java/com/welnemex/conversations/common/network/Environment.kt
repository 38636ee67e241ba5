/*
 * Selects which server hosts the endpoint functions return.
 */
package com.welnemex.conversations.common.network

enum class Environment {
    UAT, PRODUCTION
}
