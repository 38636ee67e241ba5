/*
 * Each call produces a new IllegalStateException saying the active user is not populated.
 */
package com.welnemex.android.payee.presentation

internal object ActiveUserError : () -> Exception {
    override fun invoke(): Exception = IllegalStateException("Active user not populated")
}
