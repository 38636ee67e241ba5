/*
 * Runs the model's delete-payee use case on the model's payee id with the pending-payments flag,
 * returning the use case's result.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.usecase.DeletePayeeUseCase

internal class DeletePayeeResult(
    private val model: EditPayeeViewModel,
    private val deletePendingPayments: Boolean
) {
    suspend operator fun invoke(): DeletePayeeUseCase.Result =
        model.deletePayeeUseCase.run(DeletePayeeUseCase.Params(model.payeeId, deletePendingPayments))

}
