/*
 * Builds state reducers for the alert configuration screen. Each function captures its argument
 * and returns a function that takes the previous ConfigureAlertModelState and returns a modified
 * copy, leaving the input as it was. Callers apply the returned functions in order to move the
 * state forward.
 */
package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType

object ConfigureAlertViewStateUpdates {

    fun updateAmount(amount: String): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        oldState.copy(amount = amount)
    }

    /**
     * Picks the available alert whose type matches and keeps only the selected channels that this
     * alert offers; for example, selected {X, Y} with offered [Y, Z] gives {Y}. first throws if no
     * available alert has this type.
     */
    fun updateAlertType(alertType: AlertConfigurationType): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        val alert = oldState.availableAlerts.first { it.alertType == alertType }
        val channels = alert.availableChannels.filter {
            oldState.selectedChannels.contains(it)
        }.toSet()
        oldState.copy(
                selectedAlert = alert,
                selectedChannels = channels
        )
    }

    fun toggleChannelType(alertChannelType: AlertChannelType): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        oldState.copy(
                selectedChannels = oldState.selectedChannels.toggle(alertChannelType)
        )
    }

    fun showUpdatingProgress(): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        oldState.copy(showPositiveProgress = true)
    }

    fun showDeletingProgress(): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        oldState.copy(showNegativeProgress = true)
    }

    // Showing or hiding the error also ends any update or delete in progress.
    fun showError(showError: Boolean = true): (ConfigureAlertModelState) -> ConfigureAlertModelState = { oldState ->
        oldState.copy(showPositiveProgress = false, showNegativeProgress = false, showError = showError)
    }

}
