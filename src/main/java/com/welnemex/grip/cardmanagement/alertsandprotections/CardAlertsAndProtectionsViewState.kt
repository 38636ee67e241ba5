/*
 * Declares what the alerts-and-protections screen renders: the current step, one nullable view
 * state per sub-screen, an optional dialog tagged with its DialogType, an optional progress
 * message, and the toolbar title and subtitle. Because it is sealed, it can only be implemented in
 * this module and package. CardAlertsAndProtectionsModelState implements it and derives every
 * member from its card rules, user and step.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsViewState

sealed interface CardAlertsAndProtectionsViewState {
    val step: Step

    val cardAlertsAndProtectionListViewState: CardAlertsAndProtectionListViewState?
    val cardMerchantTypesViewState: CardMerchantTypesViewState?
    val cardTransactionTypesViewState: CardTransactionTypesViewState?
    val cardAlertSettingsViewState: CardAlertSettingsViewState?
    val cardMerchantTypeDescriptionsViewState: CardTypeDescriptionsViewState?
    val cardTransactionTypeDescriptionsViewState: CardTypeDescriptionsViewState?
    val cardLocationViewState: CardLocationViewState?
    val cardSpendingLimitsViewState: CardSpendingLimitsViewState?

    val dialog: Pair<DialogType, ConfirmationDialogViewState>?

    @get:StringRes
    val progressDialogMessage: Int?

    @get:StringRes
    val title: Int
    /**
     * Plain text rather than a resource id, since it carries the formatted card name and number.
     */
    val subtitle: String?
}
