/*
 * Converts SyncAlertsUseCase's result into a SyncResult, passing a Failure's failureReason through
 * unchanged.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.alert.usecase.SyncAlertsUseCase

class SyncAlerts(
  private val syncUseCase: SyncAlertsUseCase,
) {

  suspend fun run(): SyncResult {
    return syncUseCase
      .run()
      .let {
        when (it) {
          SyncAlertsUseCase.Result.Success -> SyncResult.Success
          is SyncAlertsUseCase.Result.Failure -> SyncResult.Failed(it.failureReason)
        }
      }
  }
}
