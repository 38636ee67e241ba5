/*
 * Runs the payment sync use case with a Unit argument and maps its result onto SyncResult.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payment.usecase.SyncPaymentsUseCase

class SyncPayments(
    private val syncUseCase: SyncPaymentsUseCase,
) {

    /**
     * A failure's reason text is carried over unchanged.
     */
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run(Unit)) {
            is SyncPaymentsUseCase.Result.Success -> SyncResult.Success
            is SyncPaymentsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
