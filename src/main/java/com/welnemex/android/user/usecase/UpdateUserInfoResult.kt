/*
 * Two-outcome result with no payload: Success or Failure.
 */
package com.welnemex.android.user.usecase

sealed class UpdateUserInfoResult {
    object Success : UpdateUserInfoResult()
    object Failure : UpdateUserInfoResult()
}
