/*
 * Two-outcome result that DeleteDeviceUseCase maps the server's delete response onto.
 */
package com.welnemex.android.settings.usecase.devices

enum class DeleteDeviceResult {
    SUCCESS,
    FAILURE,
}
