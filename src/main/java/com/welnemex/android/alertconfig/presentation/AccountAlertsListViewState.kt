/*
 * Models the alerts screen as either Loading or a loaded list. dialogState sits on the base type
 * so the view can read it without checking which state it has, and Loading never carries a dialog.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

internal sealed class AccountAlertsListViewState {
    abstract val dialogState: ConfirmationDialogViewState?

    object Loading : AccountAlertsListViewState() {
        override val dialogState: ConfirmationDialogViewState? = null
    }

    data class AccountAlertsList(
        val alerts: List<Alert>,
        override val dialogState: ConfirmationDialogViewState?
    ) : AccountAlertsListViewState()
}
