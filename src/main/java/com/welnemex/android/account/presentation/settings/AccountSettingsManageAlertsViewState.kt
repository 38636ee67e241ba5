/*
 * Holds the alert-management control's enabled flag, progress flag and label, supplied as a
 * StringProvider.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.common.ui.StringProvider

data class AccountSettingsManageAlertsViewState(
    val isEnabled: Boolean,
    val isShowingProgress: Boolean,
    val labelProvider: StringProvider
)
