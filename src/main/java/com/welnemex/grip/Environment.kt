/*
 * Lists the two environments a build can target: UAT and production.
 */
package com.welnemex.grip

enum class Environment {
    UAT, PRODUCTION
}
