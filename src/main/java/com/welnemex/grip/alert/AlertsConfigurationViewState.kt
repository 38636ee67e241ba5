/*
 * Read-only state the alerts screen renders. It also extends ConfigureAlertViewStateProvider, so
 * one state object serves that interface too.
 */
package com.welnemex.grip.alert

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface AlertsConfigurationViewState : ConfigureAlertViewStateProvider {
    val accountTitle: String
    val alertSections: List<AlertSectionViewState>
    val dialog: ConfirmationDialogViewState?
    val isShowingProgress: Boolean
    val navigation: AlertConfigurationNavigation?
    val userEmail: String?
    val userPhone: String?
}
