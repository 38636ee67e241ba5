/*
 * Builds display strings, account names and daily transfer-limit checks for the scheduled-transfer
 * screens, mostly from Arrow Option fields on accounts and ExternalTransferSettings. Every
 * function is stateless except that the formatting functions share one DecimalFormat for amounts.
 * The monetary checks follow one pattern: an absent daily limit means no limit, so they return
 * false or the default warning. The warning builders then turn an exceeded limit into a message
 * showing the amount still left. The deposit-verification checks compare the verification start
 * date against midnight today minus a number of days.
 */
package com.welnemex.grip.transfer.scheduled.util

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import arrow.core.or
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.grip.transfer.scheduled.data.QuantitativeLimitWarning
import org.joda.time.DateTime
import java.math.BigDecimal
import java.text.DecimalFormat

object TransferAccountUtil {
    /**
     * Shared by every function here that formats a BigDecimal amount, so balances and
     * remaining-limit amounts look alike.
     */
    private val balanceFormat: DecimalFormat = DecimalFormatUtil.getDecimalFormatter()
    @JvmStatic
    fun getLinkedTransferAccountBalanceDisplay(
        balance: DisplayBalance,
        accountHolderName: Option<String>,
    ): StringProvider {
        // With a name the result is the formatted balance, a comma and the holder name; with None
        // it is the formatted balance alone.
        val display = buildString {
            append(balance.formattedBalance)
            append(
                when (accountHolderName) {
                    None -> ""
                    is Some -> ", ${accountHolderName.value}"
                }
            )
        }
        return display.asStringProvider()
    }

    @JvmStatic
    fun getTransferOnlyFromAccountBalanceDisplay(
        balance: Option<BigDecimal>,
        accountHolder: Option<String>,
        accountName: Option<String>,
    ): Option<StringProvider> {
        // Three fallbacks, tried in order: when name, balance and holder are all present the
        // result is "balance, holder"; otherwise a present balance alone gives the formatted
        // balance; otherwise the holder is shown only if a name exists; with no balance and no
        // name the result is None.
        return option.eager<StringProvider> {
            // The value is discarded; binding it only makes this first branch fall through when
            // the account name is absent.
            accountName.bind()
            val display = listOf(
                balanceFormat.format(balance.bind()),
                accountHolder.bind(),
            ).joinToString(", ")
            display.asStringProvider()
        }.or(
            balance.map { balance ->
                balanceFormat.format(balance).asStringProvider()
            }.or(
                if (accountName.isDefined()) {
                    accountHolder.map { it.asStringProvider() }
                } else {
                    None
                }
            )
        )
    }

    @JvmStatic
    fun getTransferOnlyToAccountBalanceDisplay(
        accountHolder: Option<String>,
        accountName: Option<String>,
    ): Option<StringProvider> {
        // The holder name is shown only when the account also has a name, which matches the last
        // fallback of the from-account display.
        return (if (accountName.isDefined()) accountHolder else None).map { it.asStringProvider() }
    }

    val genericTransferAccountName: StringProvider =
        StringProvider.stringProviderForResource(com.welnemex.grip.R.string.transfer_account)

    val defaultDisplayAmountWarning: StringProvider =
        StringProvider.stringProviderForResource(com.welnemex.grip.R.string.invalid_amount_inline_message)

    /**
     * Falls back from account name to holder name to the generic resource string, so the result is
     * never empty of a label.
     */
    @JvmStatic
    fun getTransferOnlyAccountName(account: TransferOnlyAccount): StringProvider =
        account.accountName.fold(
            {
                account.accountHolderName.fold(
                    { genericTransferAccountName },
                    { it.asStringProvider() },
                )
            },
            { it.asStringProvider() },
        )

    @JvmStatic
    fun getLinkedTransferAccountName(account: Account): StringProvider {
        return StringProvider.stringProviderForString(account.name)
    }

    @JvmStatic
    fun getExternalTransferAccountName(account: ExternalTransferAccount): StringProvider {
        return account.accountName.asStringProvider()
    }

    /**
     * "Reached" uses >=, so a limit of 500 with 500 already sent counts as reached, while the
     * exceeded checks below would say false for that total.
     */
    @JvmStatic
    fun hasReachedOutboundMonetaryLimit(settings: ExternalTransferSettings): Boolean =
        settings.dailyOutboundMonetaryLimit.fold({ false }) { dailyLimit ->
            settings.currentDailyOutboundMonetaryTotal.fold({ false }) { amount ->
                hasReachedDailyLimit(dailyLimit, amount)
            }
        }

    @JvmStatic
    fun hasReachedInboundMonetaryLimit(settings: ExternalTransferSettings): Boolean =
        settings.dailyInboundMonetaryLimit.fold({ false }) { dailyLimit ->
            settings.currentDailyInboundMonetaryTotal.fold({ false }) { amount ->
                hasReachedDailyLimit(dailyLimit, amount)
            }
        }

    /**
     * Example: limit 500, 450 sent so far, 100 entered gives 550 > 500, so true. If today's total
     * is absent, only the entered amount is compared to the limit. No limit at all always gives
     * false.
     */
    @JvmStatic
    fun hasExceededOutboundMonetaryLimit(
        settings: ExternalTransferSettings,
        amountEntered: BigDecimal,
    ): Boolean =
        settings.dailyOutboundMonetaryLimit.fold({ false }) { dailyLimit ->
            settings.currentDailyOutboundMonetaryTotal.fold({ false }) { amountSoFar ->
                hasExceededDailyLimit(dailyLimit, amountSoFar + amountEntered)
            } || hasExceededDailyLimit(
                dailyLimit,
                amountEntered
            )
        }

    /**
     * Same rule as the outbound check, but it reads the inbound limit and the inbound total.
     */
    @JvmStatic
    fun hasExceededInboundMonetaryLimit(
        settings: ExternalTransferSettings,
        amountEntered: BigDecimal,
    ): Boolean =
        settings.dailyInboundMonetaryLimit.fold({ false }) { dailyLimit ->
            settings.currentDailyInboundMonetaryTotal.fold({ false }) { amountSofar ->
                hasExceededDailyLimit(dailyLimit, amountSofar + amountEntered)
            } || hasExceededDailyLimit(
                dailyLimit,
                amountEntered
            )
        }

    /**
     * Returns the default invalid-amount message whenever the limit is not exceeded or data is
     * missing, so the caller decides separately whether any warning is shown at all.
     */
    @JvmStatic
    fun displayInboundTransferMonetaryWarning(
        settings: ExternalTransferSettings,
        amountEntered: BigDecimal,
    ): StringProvider {
        return settings.dailyInboundMonetaryLimit.fold({ defaultDisplayAmountWarning }) {
            settings.currentDailyInboundMonetaryTotal.fold({ defaultDisplayAmountWarning }) { amountInFlight ->
                if (hasExceededDailyLimit(it, amountInFlight + amountEntered)) {
                    // The remaining amount is taken from the total already in flight, not the
                    // entered one. For example, limit 500 with 450 in flight shows 50.
                    getLimitReachedText(it, amountInFlight)
                } else {
                    defaultDisplayAmountWarning
                }
            }
        }
    }

    @JvmStatic
    fun displayOutboundTransferMonetaryWarning(
        settings: ExternalTransferSettings,
        amountEntered: BigDecimal,
    ): StringProvider {
        return settings.dailyOutboundMonetaryLimit.fold({ defaultDisplayAmountWarning }) {
            settings.currentDailyOutboundMonetaryTotal.fold({ defaultDisplayAmountWarning }) { amountInFlight ->
                if (hasExceededDailyLimit(it, amountInFlight + amountEntered)) {
                    getLimitReachedText(it, amountInFlight)
                } else {
                    defaultDisplayAmountWarning
                }
            }
        }
    }

    /**
     * True for a failed or locked-out verification, or for pending deposits that are at least 10
     * days old. The 38-day expiry check is also ORed in.
     */
    @JvmStatic
    fun hasAnyAlertForDepositVerificationStatus(account: ExternalTransferAccount): Boolean =
        account.depositVerificationStatus == DepositVerificationStatus.VERIFICATION_FAILED
            || account.depositVerificationStatus == DepositVerificationStatus.LOCKED_OUT
            || wereDepositsSentOverAWeekAgo(account)
            || areDepositsExpired(account)

    /**
     * Passes 10 days to the shared pending-deposit age check.
     */
    @JvmStatic
    fun wereDepositsSentOverAWeekAgo(account: ExternalTransferAccount): Boolean =
        werePendingDepositsSentAtLeastNDaysAgo(account, 10)

    /**
     * Passes 38 days to the same check; any account that passes this also passes the 10-day one.
     */
    @JvmStatic
    fun areDepositsExpired(account: ExternalTransferAccount): Boolean =
        werePendingDepositsSentAtLeastNDaysAgo(account, 38)

    //includes time at start of day
    @JvmStatic
    fun werePendingDepositsSentAtLeastNDaysAgo(
        account: ExternalTransferAccount,
        days: Int,
    ): Boolean =
        if (account.depositVerificationStatus == DepositVerificationStatus.PENDING) {
            // The date is read as an instant via toLong; a pending account without an initiation
            // date counts as not old enough.
            account.depositVerificationInitiationDate.fold({ false }) {
                // The cutoff is midnight today minus days, and the result is true when the start
                // date is at or before that cutoff. For example, with days = 10, a deposit started
                // exactly at midnight ten days ago qualifies.
                DateTime.now().withTimeAtStartOfDay()
                    .minusDays(days)
                    .isBefore(it.toLong()).not()
            }
        } else false

    /**
     * Returns a QuantitativeLimitWarning rather than text; an absent limit or absent count gives
     * NO_WARNING.
     */
    @JvmStatic
    fun getInboundQuantitativeLimitWarning(settings: ExternalTransferSettings) =
        getQuantitativeLimitWarning(
            settings.dailyInboundQuantitativeLimit,
            settings.currentDailyInboundQuantity,
        )

    @JvmStatic
    fun getOutboundQuantitativeLimitWarning(settings: ExternalTransferSettings) =
        getQuantitativeLimitWarning(
            settings.dailyOutboundQuantitativeLimit,
            settings.currentDailyOutboundQuantity,
        )

    private fun getQuantitativeLimitWarning(
        dailyQuantitativeLimit: Option<Int>,
        currentDailyQuantitativeTotal: Option<Int>,
    ): QuantitativeLimitWarning = dailyQuantitativeLimit.fold({ QuantitativeLimitWarning.NO_WARNING }) { dailyLimit ->
        currentDailyQuantitativeTotal.fold({ QuantitativeLimitWarning.NO_WARNING }) { total ->
            getQuantitativeLimitWarning(dailyLimit, total)
        }
    }

    /**
     * Example with a limit of 5: a count of 4 leaves 1 (ONE_REMAINING); a count of 5 or more
     * leaves 0 or less (LIMIT_REACHED); a count of 3 or less leaves 2 or more (NO_WARNING).
     */
    private fun getQuantitativeLimitWarning(
        dailyLimit: Int,
        currentTotal: Int,
    ): QuantitativeLimitWarning = when (dailyLimit - currentTotal) {
        1 -> QuantitativeLimitWarning.ONE_REMAINING
        in Int.MIN_VALUE..0 -> QuantitativeLimitWarning.LIMIT_REACHED
        else -> QuantitativeLimitWarning.NO_WARNING
    }

    /**
     * compareTo ignores BigDecimal scale, so 500 and 500.00 compare as equal and neither counts as
     * exceeding the other.
     */
    private fun hasExceededDailyLimit(
        dailyLimit: BigDecimal,
        amount: BigDecimal,
    ): Boolean {
        return amount.compareTo(dailyLimit) > 0
    }

    private fun hasReachedDailyLimit(
        dailyLimit: BigDecimal,
        amount: BigDecimal,
    ): Boolean {
        return amount >= dailyLimit
    }

    private fun getLimitReachedText(
        dailyLimit: BigDecimal,
        currentTotal: BigDecimal,
    ): StringProvider {
        // The formatted remaining amount fills the placeholder of the exceeds-remaining resource
        // string.
        val amountRemaining = balanceFormat.format(amountLeftInDailyLimit(dailyLimit, currentTotal))
        return StringProvider.stringProviderForResource(
            com.welnemex.grip.R.string.exceeds_the_amount_remaining_of_daily_limit,
            amountRemaining,
        )
    }

    /**
     * Not clamped at zero, so a total already over the limit gives a negative amount.
     */
    private fun amountLeftInDailyLimit(dailyLimit: BigDecimal, amount: BigDecimal): BigDecimal =
        dailyLimit - amount
}
