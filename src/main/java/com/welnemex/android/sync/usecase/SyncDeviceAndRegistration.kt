/*
 * Adapts the device-and-registration use case to the sync result type, mapping its success to
 * Success and passing a failure's reason into Failed.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase

class SyncDeviceAndRegistration(
    private val syncUseCase: SyncDeviceAndRegistrationUseCase
) {
    suspend fun run(): SyncResult {
        return when (val result = syncUseCase.run(Unit)) {
            SyncDeviceAndRegistrationUseCase.Result.Success -> SyncResult.Success
            is SyncDeviceAndRegistrationUseCase.Result.Failure -> {
                SyncResult.Failed(result.failureReason)
            }
        }
    }
}
