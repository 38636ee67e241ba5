/*
 * Passes edit data to the view model's editPayeeUseCase and returns its result; callers need a
 * coroutine because it suspends.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.usecase.EditPayeeUseCase

internal suspend fun EditPayeeViewModel.runEditPayeeUseCase(editPayeeRequest: PayeeEditData):
    EditPayeeUseCase.Result = editPayeeUseCase.run(editPayeeRequest)
