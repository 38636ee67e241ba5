/*
 * Adapts the payee sync use case to the shared SyncResult type and keeps the failure reason text.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payee.usecase.SyncPayeesUseCase

class SyncPayees(
    private val syncPayeesUseCase: SyncPayeesUseCase,
) {

    /**
     * The when is used as an expression, so every use case Result case needs a branch.
     */
    suspend fun run(): SyncResult =
        when (val result = syncPayeesUseCase.run()) {
            SyncPayeesUseCase.Result.Success -> SyncResult.Success
            is SyncPayeesUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
