/*
 * Immutable screen state for the version-info view, replaced by copies; its defaults give five
 * remaining taps, no dialog, no input and no error.
 */
package com.welnemex.android.settings.presentation.versioninfo

import com.welnemex.android.common.ui.StringProvider

data class VersionInfoViewState(
    val licenses: List<LicenseUtil.License>,
    val appVersion: StringProvider,
    val showPasswordDialog: Boolean = false,
    val numberOfClicksRemaining: Int = 5,
    val currentPassword: String? = null,
    val passwordError: StringProvider? = null
)
