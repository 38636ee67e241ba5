/*
 * Four outcomes of deleting a payee, none carrying data: success, missing payee, pending payments,
 * error.
 */
package com.welnemex.android.payee.usecase

sealed class DeletePayeeResult {
    object Success : DeletePayeeResult()
    object PayeeDoesNotExist : DeletePayeeResult()
    object PendingPaymentsExist : DeletePayeeResult()
    object Error : DeletePayeeResult()
}
