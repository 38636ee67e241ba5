/*
 * Describes the alert list screen as either Loading or a loaded list; every state exposes
 * dialogState, where null means no dialog is shown.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class UserAlertsListViewState {
    abstract val dialogState: ConfirmationDialogViewState?

    object Loading : UserAlertsListViewState() {
        // Loading never carries a dialog.
        override val dialogState: ConfirmationDialogViewState? = null
    }

    data class UserAlertsList(
        val alerts: List<Alert>,
        override val dialogState: ConfirmationDialogViewState?
    ) :
        UserAlertsListViewState()

}
