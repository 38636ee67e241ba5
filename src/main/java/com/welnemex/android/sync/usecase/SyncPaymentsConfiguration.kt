/*
 * Runs the payments configuration sync use case and turns its Success or Failure into SyncResult,
 * passing the failure reason through as it is.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase

class SyncPaymentsConfiguration(
    private val syncUseCase: SyncPaymentsConfigurationUseCase,
) {

    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncPaymentsConfigurationUseCase.Result.Success -> SyncResult.Success
            is SyncPaymentsConfigurationUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
