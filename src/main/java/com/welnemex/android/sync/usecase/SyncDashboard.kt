/*
 * Wraps the dashboard sync use case, turning its success into SyncResult.Success and its failure
 * into Failed with the same reason.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase

class SyncDashboard(
    private val syncUseCase: SyncDashboardUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncDashboardUseCase.Result.Success -> SyncResult.Success
            is SyncDashboardUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
