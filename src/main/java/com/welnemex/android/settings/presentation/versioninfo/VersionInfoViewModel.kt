/*
 * Drives the version-info screen: it shows the licenses and a "name (code)" version label, opens a
 * license's URL in a custom tab when tapped, and unlocks developer options through a hidden
 * tap-and-password sequence. All screen state lives in one VersionInfoViewState in viewState and
 * is replaced by copies, while toasts go through showToast and navigation goes through navigation.
 * Tapping the version counts down from five, and at zero the password dialog opens.
 * passwordChanged records input, and submitPassword either enables developer options and resets
 * the dialog, or clears the input and sets an error. Cancelling also resets the counter.
 */
package com.welnemex.android.settings.presentation.versioninfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionsUpdatedEvent
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.GripBus
import java.util.Locale

class VersionInfoViewModel(
    appVersion: AppVersion,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val bus: GripBus
): ViewModel() {

    /**
     * Built once from the injected AppVersion, so name 1.2 and code 12 give the label "1.2 (12)".
     */
    val viewState = NonNullMutableLiveData(
        VersionInfoViewState(
            licenses = LicenseUtil.LICENSES,
            appVersion = "${appVersion.name} (${appVersion.code})".asStringProvider()
        )
    )
    val showToast = SingleLiveEvent<StringProvider>()

    val navigation = NavigationLiveEvent()

    fun onLicenseClicked(license: LicenseUtil.License) =
        navigation.navigate(
            SettingsDestinations.VersionInfoList.toCustomTab,
            CommonDestinations.CustomTab.Args(license.urlPath)
        )

    fun onVersionClicked() {
        if (developerOptionsManager.developerOptionsEnabled) {
            // we've already enabled dev options, so ignore the taps
            return
        }
        viewState.update { existingViewState ->
            val numberOfClicksRemaining = existingViewState.numberOfClicksRemaining - 1
            // From the default of 5, taps leave 4 and 3 silently, leave 2 and 1 with a plural
            // toast, and then 0 opens the dialog; further taps go negative and land in else.
            when (numberOfClicksRemaining) {
                0 -> {
                    existingViewState.copy(
                        showPasswordDialog = true,
                        numberOfClicksRemaining = numberOfClicksRemaining
                    )
                }
                1, 2 -> {
                    showToast.value = StringProvider.stringProviderForQuantityResource(
                        R.plurals.number_of_presses_for_dev_mode_message,
                        numberOfClicksRemaining,
                        numberOfClicksRemaining
                    )
                    existingViewState.copy(
                        numberOfClicksRemaining = numberOfClicksRemaining
                    )
                }
                else -> {
                    existingViewState.copy(
                        numberOfClicksRemaining = numberOfClicksRemaining
                    )
                }
            }
        }
    }

    fun dialogCancelled() = viewState.update(::dismissDialog)

    fun passwordChanged(password: String) = viewState.update { existingState ->
        existingState.copy(currentPassword = password)
    }

    fun submitPassword() {
        // Only this exact, case-sensitive input enables developer options; the flag set here makes
        // later version taps return early.
        if (viewState.value.currentPassword == "devpass") {
            developerOptionsManager.developerOptionsEnabled = true
            bus.post(InstitutionsUpdatedEvent())
            viewState.update(::dismissDialog)
            showToast.value = StringProvider.stringProviderForResource(R.string.developer_options_enabled)
        } else {
            viewState.update { existingViewState ->
                val isMagicWord = "magic word".equals(existingViewState.currentPassword?.lowercase(Locale.getDefault()))
                // The dialog stays open, but the typed text is cleared for another try.
                existingViewState.copy(
                    currentPassword = null,
                    passwordError = if (isMagicWord) {
                        StringProvider.stringProviderForResource(R.string.clever_but_not_quite)
                    } else {
                        StringProvider.stringProviderForResource(R.string.nope)
                    }
                )
            }
        }
    }

    /**
     * Shared by cancel and success, this resets the counter to 5 so the full tap sequence is
     * needed again.
     */
    private fun dismissDialog(viewState: VersionInfoViewState) = viewState.copy(
        showPasswordDialog = false,
        numberOfClicksRemaining = 5,
        currentPassword = null,
        passwordError = null
    )

    class Factory(
        private val appVersion: AppVersion,
        private val developerOptionsManager: DeveloperOptionsManager,
        private val bus: GripBus
    ) {
        // Each produced factory builds a VersionInfoViewModel from the dependencies held here.
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            VersionInfoViewModel(
                appVersion = appVersion,
                developerOptionsManager = developerOptionsManager,
                bus = bus
            )
        }
    }
}
