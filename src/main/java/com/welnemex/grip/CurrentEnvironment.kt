/*
 * Sets which Environment this build uses, here PRODUCTION.
 */
package com.welnemex.grip

object CurrentEnvironment {
    val ENVIRONMENT = Environment.PRODUCTION
}
