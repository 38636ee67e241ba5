/*
 * Outcome of deleting one device registration: success or failure.
 */
package com.welnemex.android.device.usecase

sealed class DeleteDeviceResult {
    object Success : DeleteDeviceResult()
    object Failure : DeleteDeviceResult()
}
