/*
 * Runs the devices settings screen by holding one DevicesViewState in live data, which starts
 * loading as soon as the ViewModel is built and is replaced whole by each use-case result.
 * Clicking a device opens an information dialog, and dialog clicks or cancels close it. Removing a
 * device marks its registration as in progress. The delete callback then either drops the device
 * from the list or marks it failed.
 */
package com.welnemex.android.settings.presentation.devices

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.usecase.devices.DeleteDeviceResult
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase

class DevicesViewModel(
    private val devicesViewStateUseCase: DevicesViewStateUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
) : ViewModel() {

    /**
     * Starts in the loading state with no devices, dialog or pending removals, so the screen shows
     * progress until the first result arrives.
     */
    val viewState: NonNullMutableLiveData<DevicesViewState> =
        NonNullMutableLiveData(
            DevicesViewState(
                deviceRegistrations = emptyList(),
                isLoading = true,
                isError = false,
                dialog = null,
                currentDeviceId = null,
                pendingRemovalState = emptyMap(),
            )
        )
    val navigation = NavigationLiveEvent()

    init {
        // Loading begins at construction, so the view needs no start call; onRetry repeats the
        // same request.
        getDevices()
    }

    override fun onCleared() {
        super.onCleared()
        // Both use cases are cleared together with the ViewModel.
        devicesViewStateUseCase.clear()
        deleteDeviceUseCase.clear()
    }

    fun onItemClicked(deviceId: DeviceId) {
        // If no registration has this id, selectedDevice is null and the dialog opens with a null
        // message.
        val selectedDevice = viewState.value.deviceRegistrations.find { it.deviceId == deviceId }
        viewState.update {
            it.copy(
                dialog = ConfirmationDialogViewState(
                    title = R.string.device_information.asStringProvider(),
                    message = selectedDevice?.toDeviceDetails(),
                    positiveButtonText = R.string.ok.asStringProvider()
                )
            )
        }
    }

    fun onRetry() {
        getDevices()
    }

    fun onDialogClicked() {
        dismissDialog()
    }
    fun onDialogCancelled() {
        dismissDialog()
    }
    fun onDeviceRemoved(deviceRegistrationId: DeviceRegistrationId) {
        // Progress is shown before the lookup, and first throws NoSuchElementException when the id
        // is not in the current list.
        updatePendingRemovalState(deviceRegistrationId, RemoveDeviceActionState.SHOW_PROGRESS)
        val deviceToDelete = viewState.value.deviceRegistrations.first {
            it.deviceRegistrationId == deviceRegistrationId
        }
        deleteDeviceUseCase.execute(deviceRegistrationId) { result ->
            when (result) {
                // On success the registration is removed from the list by equality, while its
                // pendingRemovalState entry keeps SHOW_PROGRESS.
                DeleteDeviceResult.SUCCESS -> viewState.update {
                    it.copy(
                        deviceRegistrations = viewState.value.deviceRegistrations - deviceToDelete,
                    )
                }
                // On failure only the action state changes, so the device stays listed with its
                // error state.
                DeleteDeviceResult.FAILURE -> updatePendingRemovalState(deviceRegistrationId, RemoveDeviceActionState.SHOW_ERROR)
            }
        }
    }

    private fun updatePendingRemovalState(
        deviceRegistrationId: DeviceRegistrationId,
        newActionState: RemoveDeviceActionState
    ) {
        // Map plus replaces any earlier entry with the same id, so each registration holds at most
        // one action state.
        val newPendingRemovalState = viewState.value.pendingRemovalState +
                mapOf(deviceRegistrationId to newActionState)

        viewState.update { it.copy(
            pendingRemovalState = newPendingRemovalState,
        ) }
    }

    private fun getDevices() {
        // Each result replaces the entire state, including the dialog and pendingRemovalState.
        devicesViewStateUseCase.execute(Unit) { result -> viewState.value = result }
    }

    private fun dismissDialog() {
        viewState.update {
            it.copy(dialog = null)
        }
    }

    @VisibleForTesting
    fun DeviceRegistration.toDeviceDetails(): StringProvider {
        val model = deviceInfo.model
        val osInformation = osInformation(deviceInfo.os, deviceInfo.osVersion)
        val appVersion = appVersion(deviceInfo.appVersion)

        // Null parts are skipped, so model "Pixel", no OS data and app version "1.2" give
        // "Pixel\nApp version: 1.2".
        return listOfNotNull(model, osInformation, appVersion)
            .joinToString(separator = "\n")
            .asStringProvider()
    }

    private fun osInformation(os: String?, osVersion: String?): String? {
        // "Android" and "14" give "Android 14", a null os gives "14", and a null version gives
        // "Android". When both are null the result is null.
        return when {
            os != null && osVersion != null -> "$os $osVersion"
            os == null -> osVersion
            else -> os
        }
    }

    private fun appVersion(appVersion: String?) = appVersion?.let { "App version: $it" }

    class Factory(
        private val devicesViewState: DevicesViewStateUseCase,
        private val deleteDeviceUseCase: DeleteDeviceUseCase,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            DevicesViewModel(devicesViewState, deleteDeviceUseCase)
        }
    }
}
