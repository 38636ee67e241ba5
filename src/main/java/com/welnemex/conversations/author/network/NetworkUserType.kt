/*
 * The two kinds of user that a NetworkUserId can name.
 */
package com.welnemex.conversations.author.network

enum class NetworkUserType {
    CONSUMER, ENTERPRISE
}
