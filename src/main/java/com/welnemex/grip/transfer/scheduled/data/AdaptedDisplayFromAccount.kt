/*
 * Works out what a transfer's source account shows on screen: the label, the secondary text,
 * amount and limit warnings, the remaining daily limit and whether a memo is allowed. Every
 * override branches on which DisplayTransferAccount subtype is wrapped, either Linked, External or
 * TransferOnly. External cases hand the limit arithmetic to TransferAccountUtil helpers, which
 * read the account's settings. Linked cases read balances, available credit and the account's regD
 * configuration. monthlyLimitWarningText feeds both monthlyLimitButtonText and
 * monthlyLimitButtonTextColor, so its rules set the button's text and colour together.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.view.View
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil.defaultDisplayAmountWarning
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil.displayInboundTransferMonetaryWarning
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil.getInboundQuantitativeLimitWarning
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil.hasExceededInboundMonetaryLimit
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil.hasReachedInboundMonetaryLimit
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize

/**
 * Parcelable through kotlinx parcelize. The same fromAccount is also passed to the
 * AdaptedDisplayAccount constructor, so both levels see one wrapped account.
 */
@Parcelize
class AdaptedDisplayFromAccount(
    val fromAccount: DisplayTransferAccount<TransferAccount>,
) : AdaptedDisplayAccount(fromAccount) {

    fun transferToAccounts(): List<TransferAccountId> =
        fromAccount.transferAccount.transferToAccounts

    /**
     * A label appears only for Linked accounts whose secondary text is VISIBLE. Hidden secondary
     * text and every other subtype give null.
     */
    override fun balanceLabel(): StringProvider? =
        if (fromAccount is DisplayTransferAccount.Linked && fromAccount.secondaryTextVisibility() == View.VISIBLE)
            fromAccount.fromDisplayBalance.labelProvider
        else null

    /**
     * TransferOnly accounts fall to the else branch and never warn. External accounts warn only
     * once the amount exceeds the inbound monetary limit.
     */
    override fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean =
        when (fromAccount) {
            is DisplayTransferAccount.Linked -> shouldDisplayLinkedAccountWarning(fromAccount.account, amount)
            is DisplayTransferAccount.External ->
                hasExceededInboundMonetaryLimit(fromAccount.settings, amount)
            else -> false
        }

    /**
     * Only External accounts get limit-specific wording. Linked warnings, such as an overdrawn
     * balance, reuse the default text.
     */
    override fun amountWarningText(amount: BigDecimal): StringProvider =
        when (fromAccount) {
            is DisplayTransferAccount.External ->
                displayInboundTransferMonetaryWarning(fromAccount.settings, amount)
            else -> defaultDisplayAmountWarning
        }

    /**
     * Either limit is enough: the daily monetary limit is reached, or the count-based check
     * reports LIMIT_REACHED.
     */
    override fun hasReachedExternalLimits(): Boolean =
        fromAccount is DisplayTransferAccount.External && (
                hasReachedInboundMonetaryLimit(fromAccount.settings) ||
                        getInboundQuantitativeLimitWarning(fromAccount.settings) == QuantitativeLimitWarning.LIMIT_REACHED
                )

    override fun externalLimitWarning(): Option<StringProvider> =
        when (fromAccount) {
            is DisplayTransferAccount.External -> {
                // When hasReachedExternalLimits is false, takeIf yields null, so the elvis falls
                // through to the count-based warning. A reached monetary limit therefore takes
                // priority over a one-remaining notice.
                stringProviderForResource(R.string.external_transfer_limit_reached).some().takeIf { hasReachedExternalLimits() }
                    ?: getInboundQuantitativeLimitWarning(fromAccount.settings).let {
                        when (it) {
                            QuantitativeLimitWarning.NO_WARNING -> none()
                            QuantitativeLimitWarning.ONE_REMAINING ->
                                stringProviderForResource(
                                    R.string.one_external_transfer_remaining_for_today
                                ).some()
                            QuantitativeLimitWarning.LIMIT_REACHED ->
                                stringProviderForResource(
                                    R.string.external_transfer_limit_reached
                                ).some()
                        }
                    }
            }
            else -> none()
        }

    override fun availableScheduledOptions(): List<TransferScheduleOption> =
        fromAccount.transferAccount.transferFromScheduleOptions

    /**
     * Both options must be present, or the flatMap/map chain collapses to null. For example, a
     * limit of 1000 with 250 already sent gives 750. The result is not clamped, so a total of 1200
     * gives -200.
     */
    override fun remainingMonetaryLimit(): BigDecimal? =
        when (fromAccount) {
            is DisplayTransferAccount.External -> {
                fromAccount.settings.dailyInboundMonetaryLimit.flatMap { total ->
                    fromAccount.settings.currentDailyInboundMonetaryTotal.map { currentTotal ->
                        total.subtract(currentTotal)
                    }
                }.orNull()
            }
            else -> null
        }

    /**
     * The when has no else, so each of the three subtypes must produce its own text. External
     * accounts show the institution name, or null when it is absent.
     */
    override fun secondaryText(amountFormat: DecimalFormat): StringProvider? =
        when (fromAccount) {
            is DisplayTransferAccount.Linked ->
                getLinkedTransferAccountBalanceDisplay(
                    fromAccount.fromDisplayBalance,
                    fromAccount.transferAccount.accountHolderName
                ).asStringProvider()
            is DisplayTransferAccount.TransferOnly ->
                getTransferOnlyFromAccountBalanceDisplay(
                    amountFormat,
                    fromAccount.transferAccount.balance,
                    fromAccount.transferAccount.accountHolderName,
                    fromAccount.transferAccount.accountName
                ).asStringProvider()
            is DisplayTransferAccount.External ->
                fromAccount.transferAccount.institutionName.map { it.asStringProvider() }.orNull()
        }

    /**
     * Only restricted Linked accounts get a message. A known count adds remaining and total before
     * the limits text, otherwise the limits text stands alone.
     */
    override fun monthlyLimitDialogMessage(): StringProvider? =
        if (fromAccount is DisplayTransferAccount.Linked) {
            with(fromAccount) {
                regDSettings.let { limits ->
                    account.regDConfiguration.let { config ->
                        if (config.restricted)
                            // The first argument is the number of withdrawals left. For example,
                            // countTotal 6 with count 4 formats 2 and 6 ahead of the limits text.
                            config.count?.toInt()?.let { count ->
                                stringProviderForResource(
                                    R.string.arg_two_new_lines_arg,
                                    limits.countTotal - count,
                                    limits.countTotal,
                                    limits.limitsText
                                )
                            } ?: limits.limitsText.asStringProvider()
                        else null
                    }

                }
            }
        } else null

    fun monthlyLimitWarningText(): Option<StringProvider> =
        when (fromAccount) {
            is DisplayTransferAccount.Linked -> {
                val restricted = fromAccount.account.regDConfiguration.restricted
                val count = fromAccount.account.regDConfiguration.count
                val countTotal = fromAccount.regDSettings.countTotal
                when {
                    // Both branches need a restricted account with a known count. With countTotal
                    // 6, a count of 5 gives one remaining, and a count of 6 or more gives limit
                    // reached.
                    count != null && restricted && countTotal - count == 1 ->
                        stringProviderForResource(R.string.one_withdrawal_remaining_this_month).some()
                    count != null && restricted && countTotal - count < 1 ->
                        stringProviderForResource(R.string.withdrawal_limit_reached).some()
                    else -> none()
                }
            }
            is DisplayTransferAccount.External -> none()
            is DisplayTransferAccount.TransferOnly -> none()
        }

    override fun monthlyLimitButtonText(): StringProvider? =
        if (fromAccount is DisplayTransferAccount.Linked) {
            with(fromAccount) {
                account.regDConfiguration.let {
                    if (it.restricted) {
                        // A restricted account always gets button text: the warning when there is
                        // one, otherwise the generic limits label.
                        monthlyLimitWarningText().orNull() ?: stringProviderForResource(R.string.limits)
                    } else null
                }
            }
        } else null

    override fun monthlyLimitButtonTextColor(): Int =
        monthlyLimitWarningText().let {
            // The alert colour is used whenever a warning exists, which happens only for
            // restricted Linked accounts.
            when (it) {
                is None -> R.attr.body_text_theme_color
                is Some -> R.attr.body_text_alert_color
            }
        }

    /**
     * A memo needs an immediate transfer and the account's immediateInternal setting to be on.
     * External accounts never support one.
     */
    override fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean {
        return when (fromAccount) {
            is DisplayTransferAccount.Linked ->
                isMakingImmediateTransfer && fromAccount.transferMemoSettings.immediateInternal
            is DisplayTransferAccount.TransferOnly ->
                isMakingImmediateTransfer &&
                        fromAccount.transferMemoSettings.immediateInternal
            else -> false
        }
    }

    private fun getLinkedTransferAccountBalanceDisplay(balance: DisplayBalance, accountHolderName: Option<String>): String {
        // A holder H turns a formatted balance B into "B, H". With no holder, the string is just
        // B.
        val accountHolderNameString = accountHolderName.map { ", $it" }.getOrElse { "" }
        return  "${balance.formattedBalance}$accountHolderNameString"
    }

    // Joins balance and holder only when account name, balance and holder are all present;
    // otherwise falls back to the balance alone, or the holder if an account name exists.
    private fun getTransferOnlyFromAccountBalanceDisplay(
        amountFormat: DecimalFormat,
        balance: Option<BigDecimal>,
        accountHolder: Option<String>,
        accountName: Option<String>
    ): String =
        option.eager<String> {
            // bind ends the block with None when the value is absent. The account name's value is
            // discarded, so only its presence matters.
            accountName.bind()
            listOf(
                amountFormat.format(balance.bind()),
                accountHolder.bind()
            ).joinToString(", ")
        }.getOrElse {
            // If only the holder is missing, the eager block fails but this still returns the
            // formatted balance on its own.
            balance.map { amountFormat.format(it) }.getOrElse {
                accountHolder.filter { accountName.isDefined() }.getOrElse { "" }
            }
        }

    private fun shouldDisplayLinkedAccountWarning(account: LinkedAccountData, amount: BigDecimal) =
        when (account.type) {
            // Amounts that are not positive never warn. Deposits compare against their balance,
            // and lines of credit compare against available credit, which counts as no warning
            // when unknown.
            AccountType.DEPOSIT -> !amountIsEmpty(amount) && amountGreaterThanAccountBalance(account, amount)
            AccountType.LINE_OF_CREDIT -> !amountIsEmpty(amount) && account.availableCredit.map { amount > it }.getOrElse { false }
            else -> false
        }

    /**
     * Zero or negative counts as empty, so a cleared amount field raises no warning.
     */
    private fun amountIsEmpty(amount: BigDecimal) = amount <= BigDecimal.ZERO

    /**
     * When no available balance is known, the ledger balance is used instead. For example, a
     * balance of 100 with an amount of 150 returns true.
     */
    private fun amountGreaterThanAccountBalance(account: LinkedAccountData, amount: BigDecimal) =
        amount > account.availableBalance.getOrElse { account.balance }
}
