/*
 * Outcome of deleting an account alert, with no payload in either case.
 */
package com.welnemex.android.alert.usecase

sealed class DeleteAccountAlertResult {
    object Success : DeleteAccountAlertResult()
    object Error : DeleteAccountAlertResult()
}
