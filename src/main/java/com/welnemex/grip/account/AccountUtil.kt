/*
 * Turns account models into display data and binds that data onto account row views. AccountUtil
 * builds a RenderableAccount from an Account and the primary institution, and leaves balance
 * formatting to AccountFormatting. AccountViewBinder, obtained from bindViews(), writes the name,
 * up to three sub-text rows, and the balance with its label into the views it is given; each call
 * returns the binder, so calls can be chained. The companion helpers pick what fills each sub-text
 * slot, based on the primary-institution flag and whether a holder name is present. Each binder
 * step resets its chronometers before rendering them.
 */
package com.welnemex.grip.account

import android.view.View
import android.widget.TextView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.account.model.LastUpdatedChronometerViewState
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.PeriodType

/**
 * Holds no state. Each member either forwards to AccountFormatting or maps an Account onto display
 * fields, so one injected instance can be shared.
 */
class AccountUtil @Inject constructor() {

    /**
     * Get the display balance for an account.
     *
     * @return com.welnemex.android.account.model.DisplayBalance
     */
    fun getDisplayBalance(isPrimaryInstitution: Boolean, account: Account, balanceSettings: List<InstitutionBalanceSettings>): DisplayBalance {
        // The primary flag and the balance settings are passed through unchanged. The label and
        // formatted text come back together in one DisplayBalance.
        return AccountFormatting.getDisplayBalance(isPrimaryInstitution, account, balanceSettings)
    }

    /**
     * Get the display balance for a linked Transfer from account.

     * @return com.welnemex.android.account.model.DisplayBalance
     */
    fun getLinkedTransferFromAccountDisplayBalance(account: Account, balanceSettings: List<InstitutionBalanceSettings>): DisplayBalance {
        return AccountFormatting.getLinkedTransferFromAccountDisplayBalance(account, balanceSettings)
    }

    /**
     * @return com.welnemex.android.account.model.DisplayBalance
     */
    fun getLinkedTransferToAccountDisplayBalance(account: Account, balanceSettings: List<InstitutionBalanceSettings>): DisplayBalance {
        return AccountFormatting.getLinkedTransferToAccountDisplayBalance(account, balanceSettings)
    }

    /**
     * The primary flag is the id comparison between the account's institution and
     * primaryInstitution. It decides the balance form and is also stored on the result. The
     * balance settings always come from primaryInstitution, even when the account belongs to
     * another institution.
     */
    fun toRenderableAccount(account: Account, primaryInstitution: PrimaryInstitution): RenderableAccount {
        val displayBalance = getDisplayBalance(account.institution.id == primaryInstitution.id, account, primaryInstitution.balanceSettings)

        // Despite its name, idIcon holds a string resource that is passed as
        // nameAccessibilityPrefix.
        val idIcon: Int
        // DEPOSIT maps to cash_account and LINE_OF_CREDIT to credit_account. Every other type,
        // including any added later, falls to other_account.
        when (account.type) {
            AccountType.DEPOSIT -> idIcon = R.string.cash_account
            AccountType.LINE_OF_CREDIT -> idIcon = R.string.credit_account
            else -> idIcon = R.string.other_account
        }
        // The balance is formatted to a string here, once. The label stays a provider, so it is
        // resolved against a Context only at bind time.
        return RenderableAccount(
                name = account.name.asStringProvider(),
                nameAccessibilityPrefix = idIcon,
                nameAccessibilitySuffix = account.institution.name.asStringProvider(),
                type = account.type.toDisplayTypeOrNull(),
                balance = displayBalance.formattedBalance.asStringProvider(),
                balanceLabel = displayBalance.labelProvider,
                accountNumbers = account.numbers,
                accountHolderName = account.accountHolderName,
                accountStatus = account.accountStatus,
                fetchedDate = account.fetchedDate,
                institutionName = account.institution.name,
                isPrimaryInstitution = account.institution.id == primaryInstitution.id,
                id = account.id)
    }

    /**
     * Has no fields. Every method only mutates the views passed in and returns this, so one binder
     * can be reused across rows.
     */
    class AccountViewBinder {

        fun withAccountName(view: TextView, accountName: String): AccountViewBinder {
            view.text = accountName
            return this
        }

        /**
         * Exactly three slots are always processed. A slot whose state comes back null is hidden
         * with hiddenVisibility. That defaults to GONE, and a caller can pass INVISIBLE to keep
         * the row height.
         */
        fun withSubText(subText1: LastUpdatedChronometer,
                        subText2: LastUpdatedChronometer,
                        subText3: LastUpdatedChronometer,
                        renderableAccount: RenderableAccount,
                        syncStatus: SyncStatus,
                        allowNonDefaultColors: Boolean = true,
                        hiddenVisibility: Int = View.GONE): AccountViewBinder {
            // Reset the chronometers before we start playing with them
            subText1.reset()
            subText2.reset()
            subText3.reset()

            // Update the view state using renderable account and sync status.
            val (accountDetails1, accountDetails2, accountDetails3) = subTextData(
                    renderableAccount,
                    syncStatus,
                    allowNonDefaultColors
            )
            // Each chronometer is shown and rendered, or hidden, according to whether its computed
            // state is null.
            updateChronometer(subText1, accountDetails1, hiddenVisibility, syncStatus)
            updateChronometer(subText2, accountDetails2, hiddenVisibility, syncStatus)
            updateChronometer(subText3, accountDetails3, hiddenVisibility, syncStatus)

            return this
        }

        /**
         * Resolves the balance StringProvider against balanceView's context, then hands the raw
         * fields to the private overload.
         */
        fun withBalance(balanceView: TextView,
                        labelView: LastUpdatedChronometer,
                        renderableAccount: RenderableAccount,
                        syncStatus: SyncStatus,
                        syncProgress: View): AccountViewBinder {
            return withBalance(
                    balanceView = balanceView,
                    labelView = labelView,
                    balance = renderableAccount.balance.provideString(balanceView.context),
                    label = renderableAccount.balanceLabel,
                    fetchedDate = renderableAccount.fetchedDate,
                    syncStatus = syncStatus,
                    syncProgress = syncProgress)
        }

        private fun withBalance(
                balanceView: TextView,
                labelView: LastUpdatedChronometer,
                balance: String,
                label: StringProvider,
                fetchedDate: Long,
                syncStatus: SyncStatus,
                syncProgress: View): AccountViewBinder {

            // Set the balance text for an account... no calculation needed.
            balanceView.text = balance
            //Reset the labelView before we start rendering
            labelView.reset()
            // On ERROR the label becomes chronometer text. It is built from fetchedDate with a " "
            // separator, and the last argument is true. For every other status it is the plain
            // label with no color.
            val labelViewState: LastUpdatedChronometerViewState = when (syncStatus) {
                SyncStatus.ERROR -> {
                        LastUpdatedChronometerViewState.ChronometerText(label, " ", null, fetchedDate, true)
                }
                else -> {
                    LastUpdatedChronometerViewState.Text(label, null)
                }
            }
            labelView.render(labelViewState, syncStatus)
            // All three properties are assigned on every call. A view last bound while RUNNING
            // (dimmed, spinner shown) therefore goes back to full opacity with the spinner gone on
            // the next bind.
            val showProgress = (SyncStatus.RUNNING == syncStatus)
            balanceView.alpha = if (showProgress) TRANSPARENT else OPAQUE
            labelView.alpha = if (showProgress) TRANSPARENT else OPAQUE
            syncProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
            return this
        }

    }

    companion object {
        /**
         * Returns a fresh binder on each call. Binders hold nothing, so this costs only an
         * allocation.
         */
        @JvmStatic fun bindViews() = AccountViewBinder()
        /**
         * Alpha applied to the balance and label while a sync is RUNNING. OPAQUE restores them
         * afterwards.
         */
        private const val TRANSPARENT = 0.25f
        private const val OPAQUE = 1f

        @JvmStatic
        fun truncateWithSinglePaddingAndParens(accountNumber: String): String {
            // Wraps whatever maskAccountNumber returns in parentheses. A masked value m becomes
            // "(m)".
            return "(${truncateWithSinglePadding(accountNumber)})"
        }

        @JvmStatic
        fun truncateWithSinglePadding(accountNumber: String): String {
            return AccountFormatting.maskAccountNumber(accountNumber)
        }

        @JvmStatic
        fun accountVisibleForDaysText(availableUntilDate: Long): Option<StringProvider> {
            // Yields None if the start of today is already past availableUntilDate. Otherwise it
            // counts whole days from today's UTC midnight to availableUntilDate, with truncation.
            // For example, an end 36 hours after midnight gives 1 day and the plural string with
            // 1. An end 10 hours after midnight gives 0 and the "won't be visible after today"
            // string.
            return LocalDate.now().takeIf { DateUtil.getTimestampAtStartOfDay(it) <= availableUntilDate }
                    ?.toInterval(DateTimeZone.UTC)
                    ?.withEndMillis(availableUntilDate)
                    ?.toPeriod(PeriodType.days())
                    ?.days
                    .toOption()
                    .map { daysLeft ->
                        if (daysLeft == 0) {
                            StringProvider.stringProviderForResource(R.string.this_account_wont_be_visible_after_today)
                        } else {
                            StringProvider.stringProviderForQuantityResource(
                                    R.plurals.this_account_will_be_visible_for_x_more_days,
                                    daysLeft,
                                    daysLeft
                            )
                        }
                    }
        }

        private fun subTextData(account: Account,
                                isPrimaryInstitution: Boolean,
                                syncStatus: SyncStatus,
                                allowNonDefaultColors: Boolean): Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?> {
            return subTextData(
                    account.numbers,
                    account.accountHolderName,
                    account.accountStatus,
                    account.fetchedDate,
                    account.institution.name,
                    isPrimaryInstitution,
                    syncStatus,
                    allowNonDefaultColors)
        }

        /**
         * Unpacks the renderable account's fields into the shared overload below, so both entry
         * points lay out slots by the same rules.
         */
        private fun subTextData(account: RenderableAccount,
                                syncStatus: SyncStatus,
                                allowNonDefaultColors: Boolean): Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?> =
                subTextData(
                        account.accountNumbers,
                        account.accountHolderName,
                        account.accountStatus,
                        account.fetchedDate,
                        account.institutionName,
                        account.isPrimaryInstitution,
                        syncStatus,
                        allowNonDefaultColors
                )

        /**
         * Three layouts. For a non-primary institution: slot 1 is last-updated with the
         * institution name, slot 2 is the status, slot 3 is empty. For a primary institution
         * without a holder name: slot 1 is last-updated with the account numbers, slot 2 is the
         * status. With a holder name: slot 1 is the name, slot 2 is the numbers with last-updated,
         * slot 3 is the status.
         */
        private fun subTextData(accountNumbers: String,
                                accountHolderName: Option<String>,
                                accountStatus: AccountStatus,
                                fetchedDate: Long,
                                institutionName: String,
                                isPrimaryInstitution: Boolean,
                                syncStatus: SyncStatus,
                                allowNonDefaultColors: Boolean): Triple<LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?, LastUpdatedChronometerViewState?> {
            return when {
                !isPrimaryInstitution -> {
                    val subtext1 = createLastUpdatedViewState(null, institutionName, fetchedDate)
                    val subtext2 = createStatusViewState(syncStatus, accountStatus, allowNonDefaultColors)
                    Triple(subtext1, subtext2, null)
                }
                accountHolderName is None -> {
                    val subtext1 = createLastUpdatedViewState(accountNumbers, null, fetchedDate)
                    val subtext2 = createStatusViewState(syncStatus, accountStatus, allowNonDefaultColors)
                    Triple(subtext1, subtext2, null)
                }
                else -> {
                    // The cast holds because None was matched by the previous branch, so the
                    // Option reaching this branch is Some.
                    val subtext1 = LastUpdatedChronometerViewState.Text((accountHolderName as Some).value.asStringProvider(), null)
                    val subtext2 = createLastUpdatedViewState(accountNumbers, null, fetchedDate)
                    val subtext3 = createStatusViewState(syncStatus, accountStatus, allowNonDefaultColors)
                    Triple(subtext1, subtext2, subtext3)
                }
            }
        }

        /**
         * Returns null when fetchedDate is zero or negative, so an account never fetched leaves
         * its slot empty and updateChronometer hides it. Exactly one of accountNumbers and
         * institutionName is non-null at each call site, joined by " - ".
         */
        private fun createLastUpdatedViewState(accountNumbers: String?, institutionName: String?, fetchedDate: Long): LastUpdatedChronometerViewState.ChronometerText? {
            return if (fetchedDate > 0) {
                LastUpdatedChronometerViewState.ChronometerText(accountNumbers?.asStringProvider(), " - ", institutionName?.asStringProvider(), fetchedDate)
            } else null
        }

        /**
         * A sync ERROR overrides the account's own status. With allowNonDefaultColors the row gets
         * the alert color selector and the inline exclamation icon. Without it there is no color
         * override and the inverted sync-error icon is used.
         */
        private fun createStatusViewState(syncStatus: SyncStatus, accountStatus: AccountStatus, allowNonDefaultColors: Boolean): LastUpdatedChronometerViewState? {
            return when(syncStatus) {
                SyncStatus.ERROR -> {
                    LastUpdatedChronometerViewState.Text(
                            StringProvider.stringProviderForResource(R.string.error_updating),
                            if (allowNonDefaultColors) R.color.selector_body_text_alert_to_primary_theme_text else null,
                            if (allowNonDefaultColors) R.drawable.icon_exclamation_inline_18dp else R.drawable.icon_account_sync_error_inverted,
                            allowNonDefaultColors
                    )
                }
                else -> createAccountStatusViewState(accountStatus, allowNonDefaultColors)
            }
        }

        private fun createAccountStatusViewState(accountStatus: AccountStatus, allowNonDefaultColors: Boolean): LastUpdatedChronometerViewState? {
            // Each AccountStatus gets the same status row as on the account screens.
            return AccountFormatting.getAccountStatusViewState(accountStatus, allowNonDefaultColors)
        }

        /**
         * A non-null state makes the view VISIBLE before rendering, so a slot hidden on an earlier
         * bind reappears. A null state applies the caller's hiddenVisibility.
         */
        private fun updateChronometer(chronometer: LastUpdatedChronometer, viewState: LastUpdatedChronometerViewState?, hiddenVisibility: Int, syncStatus: SyncStatus) {
            if (viewState != null) {
                chronometer.visibility = View.VISIBLE
                chronometer.render(viewState, syncStatus)
            } else {
                chronometer.visibility = hiddenVisibility
            }
        }
    }

}
