/*
 * Fetches the payee for payeeId through getPayeeUseCase; the result may be null.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.Payee

private suspend fun EditPayeeViewModel.loadPayee(): Payee? = getPayeeUseCase.run(payeeId)
