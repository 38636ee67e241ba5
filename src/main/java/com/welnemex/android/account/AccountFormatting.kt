/*
 * Turns an Account, its institution's balance settings and its sync status into view states for
 * account rows: subtitle slots, status badges, balance labels and amounts. Callers say whether the
 * account belongs to the primary institution. When it does, InstitutionBalanceSettings are
 * filtered to those the account can show and one is picked as primary. When it does not, a fixed
 * external path labels balances as current or available. A sync error takes precedence over the
 * account status and turns balance labels into chronometer text. The object keeps no state, so its
 * functions can be called in any order.
 */
package com.welnemex.android.account

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.common.maskAccountNumber as maskAccountNumberFromCommon
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.account.network.toApiValue
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.sync.model.SyncStatus
import java.math.BigDecimal

object AccountFormatting {

    fun maskAccountNumber(number: String): String = maskAccountNumberFromCommon(number)

    /**
     * Returns three subtitle slots filled from first to last. For a non-primary institution they
     * are the institution name with the fetch time, then the status, then null. For a primary
     * institution with no holder name they are the account numbers with the fetch time, then the
     * status, then null. When a holder name exists it takes the first slot and the other two move
     * down one slot.
     */
    fun getAccountSubText(
        isPrimaryInstitution: Boolean,
        account: Account,
        syncStatus: SyncStatus,
        allowNonDefaultColors: Boolean
    ): Triple<
        LastUpdatedChronometerViewState?,
        LastUpdatedChronometerViewState?,
        LastUpdatedChronometerViewState?> {

        return when {
            !isPrimaryInstitution -> Triple(
                getLastUpdatedViewState(null, account.institution.name, account.fetchedDate),
                getStatusViewState(account.accountStatus, syncStatus, allowNonDefaultColors),
                null
            )
            else -> when (val accountHolderName = account.accountHolderName) {
                is None -> Triple(
                    getLastUpdatedViewState(account.numbers, null, account.fetchedDate),
                    getStatusViewState(account.accountStatus, syncStatus, allowNonDefaultColors),
                    null
                )
                is Some -> Triple(
                    LastUpdatedChronometerViewState.Text(
                        accountHolderName.value.asStringProvider()
                    ),
                    getLastUpdatedViewState(account.numbers, null, account.fetchedDate),
                    getStatusViewState(account.accountStatus, syncStatus, allowNonDefaultColors)
                )
            }
        }
    }

    private fun getLastUpdatedViewState(
        accountNumbers: String?,
        institutionName: String?,
        fetchedDate: Long
    ): LastUpdatedChronometerViewState? {
        return when {
            // A fetchedDate of 0 or below means there is no time to count from, so the slot is
            // null. The callers here pass only one of accountNumbers or institutionName, so the "
            // - " separator is joined with a single label.
            fetchedDate > 0 -> LastUpdatedChronometerViewState.ChronometerText(
                accountNumbers?.asStringProvider(),
                " - ",
                institutionName?.asStringProvider(),
                fetchedDate
            )
            else -> null
        }
    }

    private fun getStatusViewState(
        status: AccountStatus,
        syncStatus: SyncStatus,
        allowNonDefaultColors: Boolean
    ): LastUpdatedChronometerViewState? {
        // A sync ERROR replaces whatever the account status would show. Without
        // allowNonDefaultColors, takeIf yields no colour and the inverted sync-error icon is used
        // instead of the exclamation icon.
        return when (syncStatus) {
            SyncStatus.ERROR ->
                LastUpdatedChronometerViewState.Text(
                    StringProvider.stringProviderForResource(R.string.error_updating),
                    R.color.selector_body_text_alert_to_primary_theme_text
                        .takeIf { allowNonDefaultColors },
                    if (allowNonDefaultColors) R.drawable.icon_exclamation_inline_18dp
                    else R.drawable.icon_account_sync_error_inverted,
                    allowNonDefaultColors
                )
            else -> getAccountStatusViewState(status, allowNonDefaultColors)
        }
    }

    fun getAccountStatusViewState(status: AccountStatus, allowNonDefaultColors: Boolean): LastUpdatedChronometerViewState? {
        // This when is an expression without else, so every AccountStatus needs a branch. UNKNOWN
        // returns null, so no status is shown.
        return when (status) {
            AccountStatus.UNKNOWN -> null
            // NEW shows the status's API value with the completed colour. The colour is only
            // applied when allowNonDefaultColors is true.
            AccountStatus.NEW ->
                LastUpdatedChronometerViewState.Text(
                    status.toApiValue().asStringProvider(),
                    R.color.selector_completed_color_to_primary_theme_text
                        .takeIf { allowNonDefaultColors }
                )
            // These three statuses all share the generic "inactive" string rather than their own
            // API value, and they get the alert colour and the exclamation icon.
            AccountStatus.AUTHORIZATION_PROHIBITED,
            AccountStatus.FROZEN,
            AccountStatus.INTEREST_ACCRUAL_PROHIBITED ->
                LastUpdatedChronometerViewState.Text(
                    StringProvider.stringProviderForResource(R.string.inactive),
                    R.color.selector_body_text_alert_to_primary_theme_text
                        .takeIf { allowNonDefaultColors },
                    R.drawable.icon_exclamation_inline_18dp
                )
            // These statuses show their own API value, with the alert colour and the exclamation
            // icon.
            AccountStatus.CLOSED,
            AccountStatus.DORMANT,
            AccountStatus.RESTRICTED,
            AccountStatus.REDEEMED,
            AccountStatus.MATURED,
            AccountStatus.PAID_OFF,
            AccountStatus.PAST_DUE,
            AccountStatus.LOST,
            AccountStatus.STOLEN ->
                LastUpdatedChronometerViewState.Text(
                    status.toApiValue().asStringProvider(),
                    R.color.selector_body_text_alert_to_primary_theme_text
                        .takeIf { allowNonDefaultColors },
                    R.drawable.icon_exclamation_inline_18dp
                )
        }
    }

    fun getBalanceLabel(
        account: Account,
        displayBalance: DisplayBalance,
        syncStatus: SyncStatus
    ): LastUpdatedChronometerViewState {
        return when (syncStatus) {
            // While a sync error stands, the balance label becomes chronometer text counting from
            // account.fetchedDate, joined with a single space. Otherwise only the plain label is
            // shown.
            SyncStatus.ERROR ->
                LastUpdatedChronometerViewState.ChronometerText(
                    displayBalance.labelProvider,
                    " ",
                    null,
                    account.fetchedDate,
                    true
                )
            else -> LastUpdatedChronometerViewState.Text(displayBalance.labelProvider)
        }
    }

    fun getDisplayBalances(
        isPrimaryInstitution: Boolean,
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): Pair<DisplayBalance, List<DisplayBalance>> {
        return when {
            isPrimaryInstitution -> {
                // Drops AVAILABLE_BALANCE settings when the account has no available balance. This
                // keeps balanceSettingsToDisplayBalance from falling back to a zero amount.
                val institutionBalanceSettings = balanceSettings
                    .validInstitutionBalanceSettings(account)
                val primary = institutionBalanceSettings
                    .validatedBalanceSettingsToPrimaryBalanceSetting()
                // List minus removes only the first element equal to primary. The primary balance
                // is returned even if its setting is not visible, while the others are kept only
                // when visible.
                val notPrimary = (institutionBalanceSettings - primary)
                    .filter { it.visible }
                    .map { account.balanceSettingsToDisplayBalance(it) }
                Pair(account.balanceSettingsToDisplayBalance(primary), notPrimary)
            }
            else -> account.getExternalInstitutionDisplayBalances()
        }
    }

    fun getDisplayBalance(
        isPrimaryInstitution: Boolean,
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return when {
            isPrimaryInstitution -> {
                // Only DEPOSIT accounts consult the balance settings. Every other type shows the
                // plain balance labelled "balance".
                when (account.type) {
                    AccountType.DEPOSIT -> account.balanceSettingsToDisplayBalance(
                        balanceSettings.getPrimaryBalanceSetting(account)
                    )
                    AccountType.LINE_OF_CREDIT,
                    AccountType.DEBT -> DisplayBalance(account.balance, StringProvider.stringProviderForResource(R.string.balance))
                    else -> DisplayBalance(account.balance, StringProvider.stringProviderForResource(R.string.balance))
                }
            }
            else -> account.getExternalInstitutionDisplayBalance()
        }
    }

    fun getLinkedTransferFromAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return when {
            // For transfers the deposit amount follows the primary balance setting, but its label
            // is blanked. This can throw when no setting is valid for the account.
            account.type == AccountType.DEPOSIT -> {
                account.balanceSettingsToDisplayBalance(
                    balanceSettings.getPrimaryBalanceSetting(account)
                ).update(labelProvider = "".asStringProvider())
            }
            // A line of credit shows available credit only when that value is present. Otherwise
            // it falls through to the plain balance with an empty label.
            account.type == AccountType.LINE_OF_CREDIT &&
                account.availableCredit.isDefined() -> {
                DisplayBalance(
                    account.availableCredit.orNull() ?: BigDecimal.ZERO,
                    StringProvider.stringProviderForResource(R.string.available_credit_lowercase)
                )
            }
            else -> {
                DisplayBalance(account.balance, "".asStringProvider())
            }
        }
    }

    fun getLinkedTransferToAccountDisplayBalance(
        account: Account,
        balanceSettings: List<InstitutionBalanceSettings>
    ): DisplayBalance {
        return when (account.type) {
            AccountType.DEPOSIT -> {
                account.balanceSettingsToDisplayBalance(
                    balanceSettings.getPrimaryBalanceSetting(account)
                ).update(labelProvider = "".asStringProvider())
            }
            else -> DisplayBalance(account.balance, "".asStringProvider())
        }
    }

    private fun List<InstitutionBalanceSettings>.validInstitutionBalanceSettings(account: Account) =
        filter { it.type == BalanceType.BALANCE ||
            (it.type == BalanceType.AVAILABLE_BALANCE && account.availableBalance.isDefined()) }

    private fun List<InstitutionBalanceSettings>.validatedBalanceSettingsToPrimaryBalanceSetting() =
        firstOrNull { it.primary } ?: firstOrNull { !it.primary }
            ?: throw IllegalStateException("No primary balance settings for institution")

    private fun List<InstitutionBalanceSettings>.getPrimaryBalanceSetting(account: Account) =
        validInstitutionBalanceSettings(account).validatedBalanceSettingsToPrimaryBalanceSetting()

    /**
     * Every caller passes settings that went through validInstitutionBalanceSettings. Because of
     * that, the AVAILABLE_BALANCE branch sees a defined availableBalance, and the zero fallback
     * covers its null case. Any BalanceType other than these two throws.
     */
    private fun Account.balanceSettingsToDisplayBalance(balanceSettings: InstitutionBalanceSettings): DisplayBalance =
        if (balanceSettings.type == BalanceType.BALANCE) {
            DisplayBalance(balance, balanceSettings.label.asStringProvider())
        } else if (balanceSettings.type == BalanceType.AVAILABLE_BALANCE) {
            DisplayBalance(
                availableBalance.orNull() ?: BigDecimal.ZERO,
                balanceSettings.label.asStringProvider()
            )
        } else {
            throw IllegalStateException("Invalid BalanceType for InstitutionBalanceSettings")
        }

    private fun Account.getExternalInstitutionDisplayBalances(): Pair<DisplayBalance, List<DisplayBalance>> =
        availableBalance.fold({
            Pair(getExternalInstitutionBalance(), emptyList())
        }, { aB ->
            Pair(getExternalInstitutionAvailableBalance(aB), listOf(getExternalInstitutionBalance()))
        })

    private fun Account.getExternalInstitutionDisplayBalance(): DisplayBalance =
        when (type) {
            AccountType.DEPOSIT ->
                availableBalance.fold({ getExternalInstitutionBalance() }, {
                    getExternalInstitutionAvailableBalance(it)
                })
            AccountType.LINE_OF_CREDIT,
            AccountType.DEBT -> DisplayBalance(balance, StringProvider.stringProviderForResource(R.string.balance))
            else -> DisplayBalance(balance, StringProvider.stringProviderForResource(R.string.balance))
        }

    private fun getExternalInstitutionAvailableBalance(availableBalance: BigDecimal) =
        DisplayBalance(availableBalance, StringProvider.stringProviderForResource(R.string.available))

    private fun Account.getExternalInstitutionBalance() =
        DisplayBalance(balance, StringProvider.stringProviderForResource(R.string.current))
}
