/*
 * Runs the preferences sync use case and translates its Success or Failure, carrying the failure
 * reason, into SyncResult.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.user.usecase.SyncUserPreferencesUseCase

class SyncUserPreferences(private val syncUseCase: SyncUserPreferencesUseCase) {
    suspend fun run(): SyncResult = when (val result = syncUseCase.run()) {
        SyncUserPreferencesUseCase.Result.Success -> SyncResult.Success
        is SyncUserPreferencesUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
    }
}
