/*
 * Closed set of negative-button actions with one case, Dismiss.
 */
package com.welnemex.grip.signout

sealed class SignOutErrorNegativeButtonStrategy {
    object Dismiss : SignOutErrorNegativeButtonStrategy()
}
