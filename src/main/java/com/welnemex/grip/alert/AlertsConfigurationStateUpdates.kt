/*
 * Builds the alerts screen's state as pure reducers. Each public function in
 * AlertsConfigurationStateUpdates returns a lambda that takes the previous
 * AlertsConfigurationModelState and returns a copy with a few fields changed, so the caller
 * applies them in turn to one state value. Load results clear their own loading flag. Add, update
 * and remove rewrite configuredAlerts, rebuild alertSections through adjustAlertSections and null
 * out configureAlertViewState. getSummaryProvider turns one configured alert into the sentence
 * listed under its section.
 */
package com.welnemex.grip.alert

import com.welnemex.android.account.model.Account
import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.StringUtil
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

/**
 * Picks a format string by alert type and fills it with two arguments: the alert's value and a
 * readable list of its selected channels.
 */
internal fun AccountAlert.getSummaryProvider(): StringProvider {
    val messageId: Int = when (alertType) {
        AlertConfigurationType.ACCOUNT_BALANCE_LOW -> R.string.when_balance_is_below_notify_by
        AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> R.string.when_balance_is_above_notify_by
        AlertConfigurationType.TRANSACTION_CREDIT -> R.string.when_credit_is_over_notify_by
        AlertConfigurationType.TRANSACTION_DEBIT -> R.string.when_debit_is_over_notify_by
        AlertConfigurationType.DEPOSIT -> R.string.when_deposit_is_submitted_accepted_and_or_rejected_by
        AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> R.string.when_unknown_notify_by
    }
    val alertValue = value
    val alertChannels = selectedChannels.map { channel ->
        when (channel) {
            AlertChannelType.EMAIL -> "email"
            AlertChannelType.PUSH -> "in-app message"
            AlertChannelType.SMS -> "text"
            AlertChannelType.NOT_RECOGNIZED_BY_CLIENT -> "unknown"
        }
    }
    // Joins the channel words into a phrase. For example, [EMAIL, PUSH, SMS] gives "email, in-app
    // message and text", [SMS] gives "text", and an empty selection gives "unknown".
    val describedAlertChannels = when (alertChannels.size) {
        0 -> "unknown"
        1 -> alertChannels.first()
        else -> alertChannels.subList(0, alertChannels.size - 1).joinToString(", ") + " and " + alertChannels.last()
    }

    return StringProvider.stringProviderForResource(messageId, alertValue, describedAlertChannels)
}

object AlertsConfigurationStateUpdates {
    /**
     * Also stores the account type, which showAddAlert and showEditAlert later copy into the
     * configure-alert state, and ends account loading.
     */
    fun showAccountDetails(
        account: Account,
    ): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            accountTitle =
                if (account.numbers.isBlank()) {
                    // With blank numbers the title is the name alone, so no empty parentheses are
                    // appended.
                    account.name
                } else {
                    account.name + " " + AccountUtil.truncateWithSinglePaddingAndParens(account.numbers)
                },
            accountType = account.type,
            isLoadingAccount = false,
        )
    }

    /**
     * A null user leaves both contact fields null but still ends user loading. showAddAlert and
     * showEditAlert copy these values at the moment they run, so a later contact update does not
     * reach a configure-alert state that is already open.
     */
    fun showUserContactInfo(user: UserVo?): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            userEmail = user?.email,
            userPhone = user?.phoneNumber?.let { StringUtil.formatUSPhoneNumber(it) },
            isLoadingUser = false,
        )
    }

    /**
     * Both lists are passed to adjustAlertSections explicitly because oldState still holds the
     * previous ones. Available alerts decide which sections exist, and configured alerts decide
     * which summaries those sections list.
     */
    fun showConfiguredAlerts(
        configured: List<AccountAlert>,
        available: List<AvailableAlert>,
    ): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            isLoadingAlerts = false,
            configuredAlerts = configured,
            availableAlerts = available,
            alertSections = oldState.adjustAlertSections(configured, available),
        )
    }

    /**
     * Clears isLoadingAlerts so a failed load does not stay flagged. This dialog has no title, only a
     * generic message.
     */
    fun showConfiguredAlertsNetworkError(): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            isLoadingAlerts = false,
            dialog =
                ConfirmationDialogViewState(
                    title = null,
                    message =
                        StringProvider.stringProviderForResource(
                            R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
                        ),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                ),
        )
    }

    /**
     * Has the same shape as the network error but adds a title. Like it, it leaves the configured
     * and available lists untouched.
     */
    fun showConfiguredAlertsNotAvailableError(): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            isLoadingAlerts = false,
            dialog =
                ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.alerts_unavailable),
                    message = StringProvider.stringProviderForResource(R.string.alerts_are_not_available_for_this_account_at_this_time),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                ),
        )
    }

    /**
     * Keeps the available alerts whose types belong to the section and preselects the first. That
     * alert starts with only PUSH selected when it offers PUSH, and with no channels otherwise.
     * The section must match at least one available alert, because first() throws
     * NoSuchElementException on an empty list; UNKNOWN always gives an empty list.
     */
    fun showAddAlert(alertSection: AlertSection): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        val availableAlerts =
            when (alertSection) {
                AlertSection.BALANCE ->
                    oldState.availableAlerts.filter {
                        it.alertType == AlertConfigurationType.ACCOUNT_BALANCE_LOW ||
                            it.alertType == AlertConfigurationType.ACCOUNT_BALANCE_HIGH
                    }

                AlertSection.TRANSACTION ->
                    oldState.availableAlerts.filter {
                        it.alertType == AlertConfigurationType.TRANSACTION_CREDIT ||
                            it.alertType == AlertConfigurationType.TRANSACTION_DEBIT
                    }

                AlertSection.DEPOSIT -> oldState.availableAlerts.filter { it.alertType == AlertConfigurationType.DEPOSIT }
                // No available alert type maps to UNKNOWN, so this section can offer nothing to
                // add.
                AlertSection.UNKNOWN -> emptyList()
            }
        val availableAlert = availableAlerts.first()
        oldState.copy(
            configureAlertViewState =
                ConfigureAlertModelState(
                    amount = "",
                    section = alertSection,
                    availableAlerts = availableAlerts,
                    selectedAlert = availableAlert,
                    selectedChannels = availableAlert.availableChannels.filter { it == AlertChannelType.PUSH }.toSet(),
                    accountType = oldState.accountType,
                    userEmail = oldState.userEmail,
                    userPhone = oldState.userPhone,
                    addAlert = true,
                ),
        )
    }

    /**
     * Looks up the configured alert by id and its available counterpart by type. Both use first
     * with a predicate, so a missing match throws NoSuchElementException. The form is limited to
     * that single available alert, alertId is set so the save can be told apart from an add, and
     * the saved channels are kept instead of being reset to PUSH.
     */
    fun showEditAlert(alertId: AlertId): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        val configuredAlert = oldState.configuredAlerts.first { it.alertId == alertId }
        val availableAlert = oldState.availableAlerts.first { it.alertType == configuredAlert.alertType }

        oldState.copy(
            configureAlertViewState =
                ConfigureAlertModelState(
                    alertId = alertId,
                    amount = configuredAlert.value.toString(),
                    section =
                        when (configuredAlert.alertType) {
                            // Uses the same type-to-section mapping as the grouping in
                            // adjustAlertSections; the two must agree for an edited alert to
                            // reopen under the section it is listed in.
                            AlertConfigurationType.ACCOUNT_BALANCE_LOW, AlertConfigurationType.ACCOUNT_BALANCE_HIGH ->
                                AlertSection.BALANCE

                            AlertConfigurationType.TRANSACTION_CREDIT, AlertConfigurationType.TRANSACTION_DEBIT ->
                                AlertSection.TRANSACTION

                            AlertConfigurationType.DEPOSIT -> AlertSection.DEPOSIT

                            AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> AlertSection.UNKNOWN
                        },
                    availableAlerts = listOf(availableAlert),
                    selectedAlert = availableAlert,
                    selectedChannels = configuredAlert.selectedChannels,
                    accountType = oldState.accountType,
                    userEmail = oldState.userEmail,
                    userPhone = oldState.userPhone,
                    addAlert = false,
                ),
        )
    }

    /**
     * Closes the configure-alert state without touching the alert lists, so anything unsaved in
     * that state is discarded.
     */
    fun hideAlert(): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            configureAlertViewState = null,
        )
    }

    /**
     * Appends without checking for an existing id. Only the configured list is passed on, so the
     * available alerts, and with them the set of sections, stay as loaded.
     */
    fun addAlert(alert: AccountAlert): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        val newConfiguredAlerts = oldState.configuredAlerts + alert
        oldState.copy(
            configuredAlerts = newConfiguredAlerts,
            alertSections = oldState.adjustAlertSections(newConfiguredAlerts),
            configureAlertViewState = null,
        )
    }

    /**
     * Replaces every alert that has the same id and keeps the list order. If no id matches, the
     * list is unchanged, but the configure-alert state is still cleared.
     */
    fun updateAlert(alert: AccountAlert): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        val newConfiguredAlerts =
            oldState.configuredAlerts.map {
                if (it.alertId == alert.alertId) {
                    alert
                } else {
                    it
                }
            }
        oldState.copy(
            configuredAlerts = newConfiguredAlerts,
            alertSections = oldState.adjustAlertSections(newConfiguredAlerts),
            configureAlertViewState = null,
        )
    }

    /**
     * Drops every alert with this id, and an unknown id leaves the list as it was. Removing the
     * only deposit alert brings back the deposit section's add button.
     */
    fun removeAlert(alertId: AlertId): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        val newConfiguredAlerts =
            oldState.configuredAlerts.filter {
                it.alertId != alertId
            }
        oldState.copy(
            configuredAlerts = newConfiguredAlerts,
            alertSections = oldState.adjustAlertSections(newConfiguredAlerts),
            configureAlertViewState = null,
        )
    }

    /**
     * Only sets navigation; none of the updates in this object clear it again.
     */
    fun exit(): (AlertsConfigurationModelState) -> AlertsConfigurationModelState = { oldState ->
        oldState.copy(
            navigation = AlertConfigurationNavigation.Exit,
        )
    }

    /**
     * Both lists default to the receiver's own, so callers pass only what changed. Sections always
     * come in the order balance, transaction, deposit, and each appears only when an available
     * alert of its types exists. Configured alerts in a section that is not added, including every
     * UNKNOWN alert, are not shown.
     */
    private fun AlertsConfigurationModelState.adjustAlertSections(
        configuredAlerts: List<AccountAlert> = this.configuredAlerts,
        availableAlerts: List<AvailableAlert> = this.availableAlerts,
    ): List<AlertSectionViewState> {
        // Example: configured alerts LOW, DEPOSIT, HIGH give BALANCE mapped to the LOW and HIGH
        // summaries in that order, and DEPOSIT mapped to one summary, because groupBy keeps input
        // order within each group.
        val configuredAlertsBySection =
            configuredAlerts
                .groupBy {
                    when (it.alertType) {
                        AlertConfigurationType.ACCOUNT_BALANCE_LOW, AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> AlertSection.BALANCE
                        AlertConfigurationType.TRANSACTION_CREDIT, AlertConfigurationType.TRANSACTION_DEBIT -> AlertSection.TRANSACTION
                        AlertConfigurationType.DEPOSIT -> AlertSection.DEPOSIT
                        AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> AlertSection.UNKNOWN
                    }
                }.mapValues {
                    it.value.map { alert ->
                        AlertSummaryViewState(
                            alertId = alert.alertId,
                            summaryProvider = alert.getSummaryProvider(),
                        )
                    }
                }

        return buildList {
            // Each check reads the available list, not the configured one, so a section with
            // nothing configured still appears with an empty summary list and its add button.
            if (availableAlerts.any {
                    it.alertType == AlertConfigurationType.ACCOUNT_BALANCE_HIGH ||
                        it.alertType == AlertConfigurationType.ACCOUNT_BALANCE_LOW
                }
            ) {
                add(
                    AlertSectionViewState(
                        section = AlertSection.BALANCE,
                        headerProvider = StringProvider.stringProviderForResource(R.string.balance_alerts),
                        summaries = configuredAlertsBySection[AlertSection.BALANCE] ?: emptyList(),
                        buttonProvider = StringProvider.stringProviderForResource(R.string.add_alert_with_plus_prefix),
                    ),
                )
            }
            if (availableAlerts.any {
                    it.alertType == AlertConfigurationType.TRANSACTION_CREDIT ||
                        it.alertType == AlertConfigurationType.TRANSACTION_DEBIT
                }
            ) {
                add(
                    AlertSectionViewState(
                        section = AlertSection.TRANSACTION,
                        headerProvider = StringProvider.stringProviderForResource(R.string.transaction_alerts),
                        summaries = configuredAlertsBySection[AlertSection.TRANSACTION] ?: emptyList(),
                        buttonProvider = StringProvider.stringProviderForResource(R.string.add_alert_with_plus_prefix),
                    ),
                )
            }
            if (availableAlerts.any {
                    it.alertType == AlertConfigurationType.DEPOSIT
                }
            ) {
                add(
                    AlertSectionViewState(
                        section = AlertSection.DEPOSIT,
                        headerProvider = StringProvider.stringProviderForResource(R.string.deposit_alerts),
                        summaries = configuredAlertsBySection[AlertSection.DEPOSIT] ?: emptyList(),
                        // The add label is hidden once a deposit alert is configured.
                        buttonProvider =
                            if (configuredAlerts.any {
                                    it.alertType == AlertConfigurationType.DEPOSIT
                                }
                            ) {
                                null
                            } else {
                                StringProvider.stringProviderForResource(R.string.add_alert_with_plus_prefix)
                            },
                    ),
                )
            }
        }
    }
}
