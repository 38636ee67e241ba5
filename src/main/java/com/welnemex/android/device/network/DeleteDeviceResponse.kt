/*
 * Outcome of a device deletion: success, or a detail-free failure.
 */
package com.welnemex.android.device.network

sealed class DeleteDeviceResponse {
    object Success : DeleteDeviceResponse()
    object GenericFailure : DeleteDeviceResponse()
}
