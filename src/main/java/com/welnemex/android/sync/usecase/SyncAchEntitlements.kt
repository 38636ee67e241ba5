/*
 * Converts SyncAchEntitlementsUseCase's result into a SyncResult. Success maps to Success, and
 * Failure carries its failureReason into Failed.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase

class SyncAchEntitlements(
  private val syncUseCase: SyncAchEntitlementsUseCase,
) {
  suspend fun run(): SyncResult =
    syncUseCase
      .run()
      .let { result ->
        when (result) {
          is SyncAchEntitlementsUseCase.Result.Success -> SyncResult.Success
          is SyncAchEntitlementsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
      }
}
