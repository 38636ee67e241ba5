/*
 * Derives every display and enablement value of the payment configuration screen from one
 * immutable snapshot of its inputs: the account list and selection, amount, schedule frequency,
 * start dates, delivery options, expiration, notes, fees and rush option. Most values are computed
 * when the instance is built, from private helpers such as the looked-up account and the creation
 * and recurring flags. Only submissionEnabled is lazy. Because this is a data class, any change
 * means making a copy, and each copy recomputes everything. Text is exposed as StringProvider
 * values, built either from resources or from literal strings.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.util.PaymentUtil
import java.math.BigDecimal
import org.joda.time.LocalDate

data class PaymentConfigurationModelState(
    val payeeId: PayeeId?,
    val paymentId: PaymentId?,
    val recurringPaymentId: PaymentId?,
    val canAddRecurringPayment: Boolean,
    val accounts: List<Account>?,
    val accountId: AccountId?,
    val amount: BigDecimal?,
    val frequency: PaymentScheduleFrequency,
    val startProcessDate: LocalDate?,
    val startArrivalDate: LocalDate?,
    val deliveryOptions: AvailableDeliveryOptions?,
    val expiration: PaymentExpiration?,
    val memo: String?,
    val comment: String?,
    val serviceFee: BigDecimal?,
    val paymentMethod: PaymentMethod?,
    val deliveryFee: BigDecimal?,
    val rushOption: RushOption?,
    val optionsExpanded: Boolean
): PaymentConfigurationViewState {
    /**
     * Resolves the selected account by matching accountId against the list. It is null when
     * accounts is null or no entry matches, and then the account name and number fall back to
     * empty text.
     */
    private val account: Account? = accounts?.find { it.id == accountId }

    /**
     * A missing paymentId marks a new payment. This flag gates the options button and, together
     * with recurringPaymentId, the disabled frequency row.
     */
    private val isCreation: Boolean = paymentId == null
    /**
     * Every frequency other than Once counts as recurring. Recurring frequencies show the end-on
     * option and make the expiration matter for submission.
     */
    private val isRecurringFrequency: Boolean =
        frequency !is SingleScheduleFrequency.Once

    /**
     * Evaluated on first read only. Submission needs an account id, an amount of at least 1 (a
     * null amount counts as 0, so 0.50 is blocked), at least one start date and a valid
     * expiration.
     */
    override val submissionEnabled: Boolean by lazy {
        val hasAccount: Boolean = accountId != null
        val hasAmount: Boolean = (amount ?: BigDecimal.ZERO) >= BigDecimal.ONE
        val hasStartDate: Boolean = startProcessDate != null || startArrivalDate != null
        // For recurring schedules the expiration must be set. Occurrences needs a positive count,
        // and Infinite always passes. ExpirationDate needs the start date named by the date model
        // to be strictly before it, so a start equal to the expiration date fails.
        val expirationValid: Boolean =
            if (frequency is SingleScheduleFrequency.Once) {
                true
            } else {
                when (expiration) {
                    is PaymentExpiration.Occurrences -> expiration.occurrences > 0
                    is PaymentExpiration.ExpirationDate -> when (deliveryOptions?.dateModel) {
                        // Without delivery options there is no date model to compare against, so a
                        // date-based expiration blocks submission.
                        null -> false
                        DateModel.DUE_DATE ->
                            startArrivalDate?.isBefore(expiration.expirationDate) == true
                        DateModel.PROCESSING_DATE ->
                            startProcessDate?.isBefore(expiration.expirationDate) == true
                    }
                    is PaymentExpiration.Infinite -> true
                    null -> false
                }
            }
        hasAccount && hasAmount && hasStartDate && expirationValid
    }

    /**
     * The frequency row needs expanded options and permission to add recurring payments. For an
     * existing payment it also needs a recurring frequency, so editing a one-time payment hides
     * it.
     */
    override val showFrequencyOption: Boolean = optionsExpanded &&
            canAddRecurringPayment &&
            (isCreation || isRecurringFrequency)
    /**
     * The frequency row is disabled only for a new payment that already carries a
     * recurringPaymentId.
     */
    override val showFrequencyAsDisabled: Boolean = recurringPaymentId != null && isCreation
    override val showOptionsButton: Boolean = isCreation
    override val showDateOption: Boolean = optionsExpanded
    override val showEndOnOption: Boolean = optionsExpanded && isRecurringFrequency
    override val showNoteOption: Boolean = optionsExpanded
    override val accountNameText: StringProvider = account?.name?.asStringProvider() ?: "".asStringProvider()
    /**
     * The account picker is disabled when there is no list or at most one account.
     */
    override val showAccountAsDisabled: Boolean = (accounts == null) || accounts.size <= 1
    /**
     * Shows the account numbers truncated by AccountUtil, or empty text when there is no account
     * or no numbers.
     */
    override val accountNumber: StringProvider =
        account?.numbers?.let { AccountUtil.truncateWithSinglePadding(it).asStringProvider() } ?: "".asStringProvider()
    /**
     * A null amount is formatted as 0, with no currency symbol.
     */
    override val formattedAmount: String =
        DecimalFormatUtil.getNoSymbolCurrencyFormat().format(amount ?: 0)
    override val optionsLabel: StringProvider =
        if (optionsExpanded) StringProvider.stringProviderForResource(R.string.hide_options)
        else StringProvider.stringProviderForResource(R.string.more_options)
    override val frequencyPrimaryText: StringProvider = when (frequency) {
        is SingleScheduleFrequency.Once -> StringProvider.stringProviderForResource(R.string.once)
        is RecurringScheduleFrequency.Weekly -> StringProvider.stringProviderForResource(R.string.weekly)
        is RecurringScheduleFrequency.EveryOtherWeek -> StringProvider.stringProviderForResource(R.string.every_other_week)
        is RecurringScheduleFrequency.EveryFourWeeks -> StringProvider.stringProviderForResource(R.string.every_four_weeks)
        is RecurringScheduleFrequency.Monthly -> StringProvider.stringProviderForResource(R.string.monthly)
        is RecurringScheduleFrequency.TwiceMonthly -> StringProvider.stringProviderForResource(R.string.twice_a_month)
        is RecurringScheduleFrequency.EveryOtherMonth -> StringProvider.stringProviderForResource(R.string.every_other_month)
        is RecurringScheduleFrequency.EveryThreeMonths -> StringProvider.stringProviderForResource(R.string.every_three_months)
        is RecurringScheduleFrequency.EverySixMonths -> StringProvider.stringProviderForResource(R.string.every_six_months)
        is RecurringScheduleFrequency.Annual -> StringProvider.stringProviderForResource(R.string.annually)
    }
    /**
     * This is null when delivery options are absent. Otherwise PaymentUtil condenses the frequency
     * using both start dates and the date model.
     */
    override val frequencyDetails: StringProvider? =
        deliveryOptions?.dateModel?.let { dateModel ->
            PaymentUtil.getCondensedDescriptionForFrequency(
                frequency,
                startArrivalDate,
                startProcessDate,
                dateModel,
            )
        }
    /**
     * Shows whichever start date the date model names, but only when both dates and the delivery
     * options are present. Otherwise it shows the Select prompt.
     */
    override val date: StringProvider =
        if (startProcessDate != null && startArrivalDate != null && deliveryOptions != null) {
            when (deliveryOptions.dateModel) {
                DateModel.PROCESSING_DATE -> DateFormatUtil.getSingleDateFormat(startProcessDate)
                DateModel.DUE_DATE -> DateFormatUtil.getSingleDateFormat(startArrivalDate)
            }.asStringProvider()
        } else {
            StringProvider.stringProviderForResource(R.string.select)
        }
    /**
     * Only one-time payments get a detail line, and it shows the date the main date row does not.
     * With the processing-date model that is the arrival date. With the due-date model it is the
     * send date under GOOD_FUNDS, and nothing under RISK.
     */
    override val dateDetails: StringProvider? =
        if (frequency is SingleScheduleFrequency.Once) {
            when {
                deliveryOptions?.dateModel == DateModel.PROCESSING_DATE && startArrivalDate != null ->
                    StringProvider.stringProviderForResource(
                        R.string.arrives_by_with_arg,
                        DateFormatUtil.getSingleDateFormat(startArrivalDate)
                    )
                deliveryOptions?.dateModel == DateModel.DUE_DATE && startProcessDate != null ->
                    when (deliveryOptions.fundModel) {
                        FundModel.GOOD_FUNDS ->
                            StringProvider.stringProviderForResource(
                                R.string.sends_on_with_arg,
                                DateFormatUtil.getSingleDateFormat(startProcessDate)
                            )
                        FundModel.RISK -> null
                    }
                else -> null
            }
        } else {
            null
        }
    /**
     * The paymentId != null argument tells PaymentUtil whether an existing payment is being
     * edited. Without delivery options the label falls back to Select.
     */
    override val dateLabel: StringProvider =
        deliveryOptions?.let {
            PaymentUtil.getConfigurationStartLabel(frequency, it.dateModel, paymentId != null)
        }
            ?: StringProvider.stringProviderForResource(R.string.select)
    /**
     * For Occurrences, the count is passed both as the plural quantity and as the format argument,
     * so 3 selects the plural form and also fills in 3.
     */
    override val endsOn: StringProvider = when (expiration) {
        is PaymentExpiration.Occurrences -> StringProvider.stringProviderForQuantityResource(
            R.plurals.after_arg_payments,
            expiration.occurrences,
            expiration.occurrences
        )
        is PaymentExpiration.ExpirationDate ->
            DateFormatUtil.getSingleDateFormat(expiration.expirationDate)
                .asStringProvider()
        is PaymentExpiration.Infinite -> {
            StringProvider.stringProviderForResource(R.string.never)
        }
        null -> {
            StringProvider.stringProviderForResource(R.string.select)
        }
    }

    /**
     * The primary note follows a fixed priority: a memo for check payments, then the comment, then
     * a prompt whose wording depends on whether the method is check.
     */
    override val notesPrimaryText: StringProvider =
        if (paymentMethod == PaymentMethod.CHECK && memo != null) {
            memo.asStringProvider()
        } else if (comment != null) {
            comment.asStringProvider()
        } else if (paymentMethod == PaymentMethod.CHECK) {
            StringProvider.stringProviderForResource(R.string.add_memo_or_comment)
        } else {
            StringProvider.stringProviderForResource(R.string.add_comment)
        }

    /**
     * This must stay declared after notesPrimaryText, which it reads during construction. The
     * comment is dropped whenever its provider compares equal to the primary text.
     */
    override val notesSecondaryText: StringProvider? =
        comment?.asStringProvider()?.let { commentProvider ->
            commentProvider.takeIf { it != notesPrimaryText }
        }

    /**
     * Uses the shared currency formatter from the companion object, unlike formattedAmount, which
     * uses the no-symbol format. It is null when there is no service fee.
     */
    override val serviceFeeDisclaimer: StringProvider? =
        serviceFee?.let {
            StringProvider.stringProviderForResource(
                R.string.there_is_a_service_fee_for_this_payment,
                decimalFormat.format(it)
            )
        }

    /**
     * PaymentUtil decides the disclaimer from the method, delivery fee and rush option, and may
     * return null.
     */
    override val paymentDetailsDisclaimer: StringProvider? =
        PaymentUtil.getPaymentDetailsDisclaimerText(paymentMethod, deliveryFee, rushOption)

    /**
     * No rush option or STANDARD submits directly. Each expedited rush option shows Next instead.
     */
    override val submissionButtonText: StringProvider =
        when (rushOption) {
            null, RushOption.STANDARD -> StringProvider.stringProviderForResource(R.string.submit)
            RushOption.OVERNIGHT, RushOption.SECOND_DAY,
            RushOption.SECOND_DAY_ECONOMY -> StringProvider.stringProviderForResource(R.string.next)
        }


    companion object {
        /**
         * Created once and shared by all instances. It is used only for the service fee
         * disclaimer.
         */
        private val decimalFormat = DecimalFormatUtil.getCurrencyFormatter()
    }
}
