/*
 * Holds one immutable snapshot of the alerts-and-protections screen and derives each sub-screen's
 * view state from it when the instance is built. It keeps two copies of the card rules.
 * advancedCardRules is the loaded baseline and modifiedAdvancedCardRules is the edited copy, and
 * each editable sub-state compares the two to report unsaved changes. The derived fields are
 * initialized in the class body, so they are fixed per instance and are recomputed only when
 * copy() builds a new one. The step chooses the title and subtitle, while the main list and the
 * description states read only the loaded rules.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.RuleType
import com.welnemex.android.user.model.UserVo
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.configuration.CardAlertsAndProtectionListViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesViewState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsModelState
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsViewState

/**
 * card, user and both rule copies are null until data arrives. dialog pairs the shown dialog with
 * its DialogType so a button press can be told apart by type. progressDialogMessage is a string
 * resource id, or null when no progress dialog shows.
 */
data class CardAlertsAndProtectionsModelState(
    val card: Card?,
    val advancedCardRules: AdvancedCardRules?,
    val modifiedAdvancedCardRules: AdvancedCardRules?,
    val user: UserVo?,
    override val step: Step,
    override val dialog: Pair<DialogType, ConfirmationDialogViewState>?,
    override val progressDialogMessage: Int?,
) : CardAlertsAndProtectionsViewState {
    /**
     * Built from the loaded rules, not the edited ones, so the main list reflects saved settings.
     * A section shows only when its configuration exists: a null or empty merchant or transaction
     * list hides that row, and spending rules appear if either the monthly or the per-transaction
     * limit is present. The switch is checked only for NOTIFY, so BLOCK and NONE both read as off.
     * It counts as updating whenever a progress message is set.
     */
    override val cardAlertsAndProtectionListViewState: CardAlertsAndProtectionListViewState? =
        advancedCardRules?.let {
            CardAlertsAndProtectionListViewState(
                showsLocationRules = it.configurations.international != null,
                showsMerchantRules = it.configurations.merchantTypes.isNullOrEmpty().not(),
                showsTransactionRules = it.configurations.transactionTypes.isNullOrEmpty().not(),
                showsSpendingRules = (it.configurations.spendingLimitByMonth != null ||
                    it.configurations.spendingLimitByTransaction != null),
                showsAllTransactionsToggle = (it.configurations.allTransactions != null),
                isAllTransactionsToggleChecked = (it.configurations.allTransactions == RuleType.NOTIFY),
                isAllTransactionsToggleUpdating = progressDialogMessage != null,
            )
        }

    /**
     * Present only when the edited rules carry a merchant list. The flag compares that list with
     * the loaded one by equality, so an edit that returns every option to its loaded state reports
     * unmodified again.
     */
    override val cardMerchantTypesViewState: CardMerchantTypesModelState? =
        modifiedAdvancedCardRules?.configurations?.merchantTypes?.let {
            CardMerchantTypesModelState(
                it,
                it != advancedCardRules?.configurations?.merchantTypes,
            )
        }

    /**
     * Same rule as the merchant state, for transaction types. An edited list compared against a
     * null loaded list always counts as modified.
     */
    override val cardTransactionTypesViewState: CardTransactionTypesViewState? =
        modifiedAdvancedCardRules?.configurations?.transactionTypes?.let {
            CardTransactionTypesModelState(
                it,
                it != advancedCardRules?.configurations?.transactionTypes,
            )
        }

    /**
     * Needs the edited rules, the user and the loaded rules, and is null if any is missing. The
     * delivery option collections are turned into lists here. The modified flag looks only at the
     * selected block and notify options, so a change in the available options alone is not
     * reported.
     */
    override val cardAlertSettingsViewState: CardAlertSettingsViewState? =
        modifiedAdvancedCardRules?.let {
            if (user != null && advancedCardRules != null) {
                CardAlertSettingsModelState(
                    it.availableDeliveryOptions.toList(),
                    it.selectedBlockDeliveryOptions.toList(),
                    it.selectedNotifyDeliveryOptions.toList(),
                    user,
                    hasBeenModified = hasAlertSettingsBeenModified(it, advancedCardRules),
                )
            } else {
                null
            }
        }

    /**
     * Description screens read the loaded merchant and transaction lists, so edits in progress do
     * not change the descriptions shown.
     */
    override val cardMerchantTypeDescriptionsViewState: CardTypeDescriptionsViewState? =
        advancedCardRules?.configurations?.merchantTypes?.let {
            CardTypeDescriptionsModelState(it)
        }

    override val cardTransactionTypeDescriptionsViewState: CardTypeDescriptionsViewState? =
        advancedCardRules?.configurations?.transactionTypes?.let {
            CardTypeDescriptionsModelState(it)
        }

    /**
     * Null when the edited rules have no international rule. Otherwise the flag is true when the
     * edited rule differs from the loaded one.
     */
    override val cardLocationViewState: CardLocationViewState? =
        modifiedAdvancedCardRules?.configurations?.international?.let {
            CardLocationsModelState(
                it,
                it != advancedCardRules?.configurations?.international,
            )
        }

    /**
     * Each limit is wrapped only if present, so a missing monthly or per-transaction limit becomes
     * a null slot rather than hiding the whole state. The whole state is null when the user or
     * either rule copy is missing.
     */
    override val cardSpendingLimitsViewState: CardSpendingLimitsViewState? = modifiedAdvancedCardRules
        ?.let {
            if (user != null && advancedCardRules != null) {
                CardSpendingLimitsViewState(
                    it.configurations.spendingLimitByMonth?.let { CardSpendingLimitModelState(it) },
                    it.configurations.spendingLimitByTransaction?.let { CardSpendingLimitModelState(it) },
                    hasSpendingLimitsBeenModified(it, advancedCardRules),
                )
            } else {
                null
            }
        }

    /**
     * Exhaustive over Step without an else branch, so a new Step value fails to compile until it
     * gets a title. The loading and main steps share one title.
     */
    override val title: Int =
        when (step) {
            Step.LOADING, Step.ALERTS_AND_PROTECTION -> R.string.alerts_and_protections
            Step.MERCHANT_TYPES -> R.string.merchant_types
            Step.TRANSACTION_TYPES -> R.string.transaction_types
            Step.ALERT_SETTINGS -> R.string.notification_settings
            Step.LOCATIONS -> R.string.locations
            Step.TRANSACTION_TYPE_DETAILS -> R.string.transaction_type_details
            Step.MERCHANT_TYPE_DETAILS -> R.string.merchant_type_details
            Step.SPENDING_LIMITS -> R.string.spending_limits
        }

    /**
     * Detail screens drop the subtitle. The others show the formatted card name and number, or
     * null before the card is loaded.
     */
    override val subtitle: String? =
        when (step) {
            Step.LOADING, Step.ALERTS_AND_PROTECTION, Step.MERCHANT_TYPES, Step.TRANSACTION_TYPES, Step.ALERT_SETTINGS, Step.LOCATIONS, Step.SPENDING_LIMITS ->
                card?.let { CardManagementUtil.getFormattedCardNameAndNumber(it) }
            Step.TRANSACTION_TYPE_DETAILS, Step.MERCHANT_TYPE_DETAILS ->
                null
        }

    private fun hasAlertSettingsBeenModified(
        modifiedAdvancedCardRules: AdvancedCardRules,
        advancedCardRules: AdvancedCardRules,
    ): Boolean =
        modifiedAdvancedCardRules.selectedBlockDeliveryOptions != advancedCardRules.selectedBlockDeliveryOptions ||
            modifiedAdvancedCardRules.selectedNotifyDeliveryOptions != advancedCardRules.selectedNotifyDeliveryOptions

    /**
     * True when the monthly or the per-transaction limit differs from the loaded one, including
     * when only one side is null. The comparison relies on the limit type's own equality.
     */
    private fun hasSpendingLimitsBeenModified(
        modifiedAdvancedCardRules: AdvancedCardRules,
        advancedCardRules: AdvancedCardRules,
    ): Boolean =
        modifiedAdvancedCardRules.configurations.spendingLimitByMonth != advancedCardRules.configurations.spendingLimitByMonth ||
            modifiedAdvancedCardRules.configurations.spendingLimitByTransaction != advancedCardRules.configurations.spendingLimitByTransaction
}
