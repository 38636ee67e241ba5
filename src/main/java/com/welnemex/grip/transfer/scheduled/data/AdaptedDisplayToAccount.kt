/*
 * Adapts a destination account for display by branching on its three kinds: External, Linked and
 * TransferOnly. External accounts supply amount warnings, remaining daily limit and limit
 * messages, which are read from their settings through TransferAccountUtil. Linked accounts supply
 * balance labels, the amount to use when none is entered, and hint, due-date and payoff texts,
 * which are built from their line-of-credit or debt fields. TransferOnly accounts mostly return
 * false, null or None. Parceling writes only the wrapped account, and CREATOR rebuilds the wrapper
 * from it.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.util.TransferAccountUtil
import java.math.BigDecimal
import java.text.DecimalFormat

class AdaptedDisplayToAccount(
        val toAccount: DisplayTransferAccount<TransferAccount>
) : AdaptedDisplayAccount(toAccount) {

    /**
     * Only External accounts can raise an amount warning, and only when the amount exceeds the
     * outbound monetary limit in their settings.
     */
    override fun shouldDisplayAmountWarning(amount: BigDecimal): Boolean {
        return when (toAccount) {
            is DisplayTransferAccount.External ->
                TransferAccountUtil.hasExceededOutboundMonetaryLimit(toAccount.settings, amount)
            is DisplayTransferAccount.Linked,
            is DisplayTransferAccount.TransferOnly -> false
        }
    }

    /**
     * Always returns a text, even for kinds that never warn; those kinds get the shared default.
     */
    override fun amountWarningText(amount: BigDecimal): StringProvider {
        return when (toAccount) {
            is DisplayTransferAccount.External ->
                TransferAccountUtil.displayOutboundTransferMonetaryWarning(toAccount.settings, amount)
            is DisplayTransferAccount.Linked,
            is DisplayTransferAccount.TransferOnly -> TransferAccountUtil.defaultDisplayAmountWarning
        }
    }

    /**
     * Yields a value only when both the daily limit and the current daily total are present,
     * otherwise null. For example, a limit of 500 and a total of 120 give 380. The subtraction is
     * not clamped, so a total above the limit gives a negative result.
     */
    override fun remainingMonetaryLimit(): BigDecimal? {
        return when (toAccount) {
            is DisplayTransferAccount.External ->
                toAccount.settings.dailyOutboundMonetaryLimit.flatMap { limit ->
                    toAccount.settings.currentDailyOutboundMonetaryTotal.map { currentDailyTotal ->
                        limit - currentDailyTotal
                    }
                }.orNull()
            is DisplayTransferAccount.Linked,
            is DisplayTransferAccount.TransferOnly -> null
        }
    }

    /**
     * Only Linked accounts carry a balance label.
     */
    override fun balanceLabel(): StringProvider? {
        return when (toAccount) {
            is DisplayTransferAccount.Linked -> toAccount.toDisplayBalance.labelProvider
            is DisplayTransferAccount.TransferOnly,
            is DisplayTransferAccount.External -> null
        }
    }

    /**
     * Linked accounts show their balance plus the holder name, External accounts show the
     * institution name or null, and TransferOnly accounts show the holder name or an empty string.
     */
    override fun secondaryText(amountFormat: DecimalFormat): StringProvider? {
        return when (toAccount) {
            is DisplayTransferAccount.Linked -> {
                val balance = toAccount.toDisplayBalance
                val name = toAccount.transferAccount.accountHolderName
                getLinkedTransferAccountBalanceDisplay(balance, name)
                        .asStringProvider()
            }
            is DisplayTransferAccount.External ->
                toAccount.transferAccount.institutionName.map { it.asStringProvider() }.orNull()
            is DisplayTransferAccount.TransferOnly -> {
                getTransferOnlyToAccountBalanceDisplay(
                        toAccount.transferAccount.accountHolderName,
                        toAccount.transferAccount.accountName)
                        .asStringProvider()
            }
        }
    }

    private fun getLinkedTransferAccountBalanceDisplay(balance: DisplayBalance,
                                                       accountHolderName: Option<String>): String {
        // Example: formattedBalance "$1,200.00" with a holder name present gives "$1,200.00, "
        // followed by the name; with None it gives just "$1,200.00".
        var text = balance.formattedBalance
        val name = if (accountHolderName is Some) {
            ", ${accountHolderName.value}"
        } else {
            ""
        }
        text += name
        return text
    }

    /**
     * The holder name is returned only when an account name is also defined, though the account
     * name's value is not used; otherwise the result is empty.
     */
    private fun getTransferOnlyToAccountBalanceDisplay(accountHolder: Option<String>,
                                                       accountName: Option<String>): String =
            if (accountHolder is Some && accountName.isDefined())
                accountHolder.value
            else
                ""

    /**
     * Supplies a default amount only for Linked DEBT accounts that have a payment due amount;
     * every other case gives None.
     */
    fun amountIfEmpty(): Option<BigDecimal> = when (toAccount) {
        is DisplayTransferAccount.Linked -> toAccount.account.getLinkedAccountEmptyAmount()
        is DisplayTransferAccount.External,
        is DisplayTransferAccount.TransferOnly -> None
    }

    /**
     * paymentDueAmount is itself an Option, so a DEBT account without it still yields None.
     */
    private fun LinkedAccountData.getLinkedAccountEmptyAmount(): Option<BigDecimal> = when (type) {
        AccountType.DEBT ->
            paymentDueAmount
        else -> None
    }

    /**
     * Hints exist only for Linked accounts of type LINE_OF_CREDIT or DEBT; everything else gets
     * null.
     */
    fun defaultHintText(amountFormat: DecimalFormat): StringProvider? = when (toAccount) {
        is DisplayTransferAccount.Linked -> buildLinkedAccountHintText(toAccount.account, amountFormat)
        is DisplayTransferAccount.External,
        is DisplayTransferAccount.TransferOnly -> null
    }

    private fun buildLinkedAccountHintText(account: LinkedAccountData, amountFormat: DecimalFormat): StringProvider? =
            when (account.type) {
                AccountType.LINE_OF_CREDIT -> buildLineOfCreditHintText(account, amountFormat)
                AccountType.DEBT -> buildDebtHintText(account, amountFormat)
                else -> null
            }

    // Returns hint message depending on which fields are present: payment due amount, minimum payment due, payoff balance
    private fun buildLineOfCreditHintText(account: LinkedAccountData, amountFormat: DecimalFormat): StringProvider? {

        // Each amount is formatted before it is compared, so the equality checks below compare
        // formatted strings. Two values that format to the same text count as equal.
        val paymentDueAmount = account.paymentDueAmount.orNull()?.let { amountFormat.format(it) }
        val minimumDueAmount = account.minimumPaymentDue.orNull()?.let { amountFormat.format(it) }
        val payoffBalanceAmount = account.payoffBalance.orNull()?.let { amountFormat.format(it) }

        // The branches cover all eight present/absent combinations; only the case where all three
        // are absent reaches else and gives null.
        return when {
            paymentDueAmount != null && minimumDueAmount == null && payoffBalanceAmount == null ->
                StringProvider.stringProviderForResource(R.string.account_due_hint_message, paymentDueAmount)
            paymentDueAmount == null && minimumDueAmount != null && payoffBalanceAmount == null ->
                StringProvider.stringProviderForResource(R.string.minimum_due_message, minimumDueAmount)
            paymentDueAmount == null && minimumDueAmount == null && payoffBalanceAmount != null ->
                StringProvider.stringProviderForResource(R.string.payoff_balance_message, payoffBalanceAmount)
            paymentDueAmount != null && minimumDueAmount != null && payoffBalanceAmount == null ->
                if (paymentDueAmount == minimumDueAmount) {
                    // If the amounts are the same just show the paymentDueAmount
                    StringProvider.stringProviderForResource(R.string.account_due_hint_message, paymentDueAmount)
                } else {
                    StringProvider.stringProviderForResource(R.string.account_due_minimum_message, paymentDueAmount, minimumDueAmount)
                }
            paymentDueAmount == null && minimumDueAmount != null && payoffBalanceAmount != null ->
                StringProvider.stringProviderForResource(R.string.minimum_due_payoff_balance_message, minimumDueAmount, payoffBalanceAmount)
            paymentDueAmount != null && minimumDueAmount == null && payoffBalanceAmount != null ->
                StringProvider.stringProviderForResource(R.string.account_due_payoff_balance_message, paymentDueAmount, payoffBalanceAmount)
            // As in the two-field case, a minimum equal to the amount due is dropped, leaving the
            // amount-due and payoff message.
            paymentDueAmount != null && minimumDueAmount != null && payoffBalanceAmount != null ->
                if (paymentDueAmount == minimumDueAmount) {
                    StringProvider.stringProviderForResource(R.string.account_due_payoff_balance_message, paymentDueAmount, payoffBalanceAmount)
                } else {
                    StringProvider.stringProviderForResource(R.string.account_due_minimum_payoff_balance_message, paymentDueAmount, minimumDueAmount, payoffBalanceAmount)
                }
            else -> null
        }
    }

    // Returns hint message depending on which fields are present: payment due amount, payoff balance
    private fun buildDebtHintText(account: LinkedAccountData, amountFormat: DecimalFormat): StringProvider? {
        // Debt hints ignore minimumPaymentDue; only the amount due and the payoff balance are
        // considered.
        val paymentDueAmount = account.paymentDueAmount.orNull()?.let { amountFormat.format(it) }
        val payoffBalanceAmount = account.payoffBalance.orNull()?.let { amountFormat.format(it) }

        return when {
            paymentDueAmount != null && payoffBalanceAmount == null ->
                StringProvider.stringProviderForResource(R.string.account_due_hint_message, paymentDueAmount)
            paymentDueAmount == null && payoffBalanceAmount != null ->
                StringProvider.stringProviderForResource(R.string.payoff_balance_message, payoffBalanceAmount)
            paymentDueAmount != null && payoffBalanceAmount != null ->
                StringProvider.stringProviderForResource(R.string.account_due_payoff_balance_message, paymentDueAmount, payoffBalanceAmount)
            else -> null
        }
    }

    /**
     * Check if the current [toAccount] is a [DisplayTransferAccount.Linked] and if there is
     * a [LinkedAccountData.payoffBalance] present
     *
     * @return true if the account is linked and payoffBalance is present, false otherwise
     */
    fun shouldDisplayPayoffDisclaimer(): Boolean =
            (toAccount as? DisplayTransferAccount.Linked)?.let {

                // The disclaimer applies only to line-of-credit or debt accounts that have a
                // payoff balance. Every other type, and every non-Linked account, gives false.
                when {
                    it.account.type == AccountType.LINE_OF_CREDIT || it.account.type == AccountType.DEBT -> {
                        (it.account).payoffBalance is Some
                    }
                    else -> false
                }
            } ?: false

    /**
     * Returns null unless the account is a Linked LINE_OF_CREDIT or DEBT with a paymentDueDate.
     * The date is converted with toLong and formatted as a single UTC date.
     */
    fun dueDateHint(): StringProvider? =
            (toAccount as? DisplayTransferAccount.Linked)?.let {
                if (it.account.type == AccountType.LINE_OF_CREDIT || it.account.type == AccountType.DEBT) {
                    it.account.paymentDueDate.orNull()?.let{
                        StringProvider.stringProviderForResource(R.string.due_date_hint, DateFormatUtil.getSingleDateFormatUTC(it.toLong()))
                    }
                } else {
                    null

                }
            }

    override fun describeContents(): Int = 0

    /**
     * Only the wrapped account is written, and the cast fails with ClassCastException if it does
     * not implement Parcelable. CREATOR must read exactly this single value back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(toAccount as Parcelable, flags)
    }

    /**
     * True only for External accounts, when either the outbound monetary limit is reached or the
     * quantity warning is LIMIT_REACHED.
     */
    override fun hasReachedExternalLimits(): Boolean {
        val toAccount = toAccount
        return when {
            toAccount is DisplayTransferAccount.External &&
                    (TransferAccountUtil.hasReachedOutboundMonetaryLimit(toAccount.settings) ||
                            TransferAccountUtil.getOutboundQuantitativeLimitWarning(toAccount.settings) ==
                            QuantitativeLimitWarning.LIMIT_REACHED) -> true
            else -> false
        }
    }

    /**
     * A reached limit of either kind takes priority and gives the limit-reached text. Otherwise
     * the quantity warning decides: ONE_REMAINING gives the one-remaining text and NO_WARNING
     * gives None. Non-External accounts always give None.
     */
    override fun externalLimitWarning(): Option<StringProvider> {
        val toAccount = toAccount
        return if (toAccount is DisplayTransferAccount.External) {
            when {
                hasReachedExternalLimits() ->
                    StringProvider.stringProviderForResource(R.string.external_transfer_limit_reached).some()
                else ->
                    when (TransferAccountUtil.getOutboundQuantitativeLimitWarning(toAccount.settings)) {
                        QuantitativeLimitWarning.ONE_REMAINING -> StringProvider
                                .stringProviderForResource(R.string.one_external_transfer_remaining_for_today).some()
                        QuantitativeLimitWarning.NO_WARNING ->
                            none()
                        // This branch is listed so that the when over the enum stays exhaustive.
                        QuantitativeLimitWarning.LIMIT_REACHED ->
                            StringProvider.stringProviderForResource(R.string.external_transfer_limit_reached).some()
                    }
            }
        } else none()

    }

    /**
     * Destination accounts have no monthly-limit dialog or button text.
     */
    override fun monthlyLimitDialogMessage(): StringProvider? = null

    override fun monthlyLimitButtonText(): StringProvider? = null

    /**
     * Returns a theme attribute rather than a color resource, so callers must resolve it against
     * the theme.
     */
    override fun monthlyLimitButtonTextColor(): Int = R.attr.body_text_theme_color

    /**
     * Options come from the destination-side list of the transfer account, not from any
     * source-side list.
     */
    override fun availableScheduledOptions(): List<TransferScheduleOption> =
        toAccount.transferAccount.transferToScheduleOptions

    /**
     * A memo is allowed only for immediate transfers to Linked or TransferOnly accounts whose memo
     * settings enable immediateInternal. External accounts never allow one.
     */
    override fun isMemoSupported(isMakingImmediateTransfer: Boolean): Boolean {
        return when (val account = toAccount) {
            is DisplayTransferAccount.Linked ->
                isMakingImmediateTransfer && account.transferMemoSettings.immediateInternal
            is DisplayTransferAccount.External -> false
            is DisplayTransferAccount.TransferOnly ->
                isMakingImmediateTransfer && account.transferMemoSettings.immediateInternal
        }
    }

    /**
     * CREATOR reads the single parcelable written by writeToParcel, using this class's class
     * loader, and casts it back to a DisplayTransferAccount.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdaptedDisplayToAccount> {
            override fun createFromParcel(parcel: Parcel) =
                    AdaptedDisplayToAccount(
                            parcel.readParcelable<Parcelable>(AdaptedDisplayToAccount::class.java.classLoader)
                                    as DisplayTransferAccount<TransferAccount>)

            override fun newArray(size: Int): Array<AdaptedDisplayToAccount?> = arrayOfNulls(size)
        }
    }
}
