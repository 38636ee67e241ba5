/*
 * Outcomes of deleting the current user's device, separating a 400 response from other failures
 * and from stream errors.
 */
package com.welnemex.android.device.usecase

sealed class DeleteCurrentUserDeviceResult {
    object Success : DeleteCurrentUserDeviceResult()
    object BadRequest : DeleteCurrentUserDeviceResult()
    object GenericFailure : DeleteCurrentUserDeviceResult()
    object NetworkError : DeleteCurrentUserDeviceResult()
}
