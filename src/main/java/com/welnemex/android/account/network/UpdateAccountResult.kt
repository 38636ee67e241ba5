/*
 * Reports an account update as either Success or Failure, with no further detail.
 */
package com.welnemex.android.account.network

sealed class UpdateAccountResult {
    object Success : UpdateAccountResult()

    object Failure : UpdateAccountResult()
}
