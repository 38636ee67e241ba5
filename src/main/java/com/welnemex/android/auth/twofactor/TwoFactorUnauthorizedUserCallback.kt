/*
 * A single-method interface, so a lambda can report that a two-factor user is unauthorized.
 */
package com.welnemex.android.auth.twofactor

fun interface TwoFactorUnauthorizedUserCallback {
    fun onTwoFactorUnauthorizedUser()
}
