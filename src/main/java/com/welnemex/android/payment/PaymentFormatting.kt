/*
 * Turns payment data (status, dates, recurring schedule, delivery choices) into display values:
 * StringProvider text, ThemedIcon and ThemedText. The private status-to-color mapping feeds both
 * statusIcon and statusText, so a status's icon and its label share one theme attribute. The
 * date-aware methods pick between estimated arrival and process date from a DateModel. DUE_DATE
 * selects the arrival date and "by"/"arrives" resources, and PROCESSING_DATE selects the process
 * date and "on"/"send on" resources. Day-of-month values from recurring schedules all go through
 * getDayOfMonthOrLast, where 31 is shown as the last business day. Nothing is stored between
 * calls, so the methods can be called in any order.
 */
package com.welnemex.android.payment

import android.graphics.Typeface
import androidx.annotation.StringRes
import arrow.core.Option

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.DateModel.DUE_DATE
import com.welnemex.android.payment.model.DateModel.PROCESSING_DATE
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentPartnerStatus.*
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil.appendMonthEnding

import org.joda.time.LocalDate

/**
 * Stateless singleton with no fields, so every method depends only on its arguments and the
 * resources it names.
 */
object PaymentFormatting {

    /**
     * Sorts statuses into three theme color attributes. NONE and UNKNOWN join the scheduled and
     * pending statuses under the secondary color, PROCESSED, PAID and SKIPPED use the completed
     * color, and the stopped, returned and settled family uses the rejected color. The when has no
     * else, so a new PaymentPartnerStatus value will not compile until it is placed in a group
     * here.
     */
    private fun getPaymentStatusColorAttr(status: PaymentPartnerStatus): Int {
        return when (status) {
            NONE, SCHEDULED, PENDING, RESUBMITTED, PENDING_SKIP, PAYMENT_APPROVAL_REQUIRED, PAYMENT_APPROVED, UNKNOWN -> R.attr.body_text_secondary_color
            PROCESSED, PAID, SKIPPED -> R.attr.body_text_completed_color
            STOPPED, CANCELLED, RETURNED, REFUNDED, SETTLED -> R.attr.body_text_rejected_color
        }
    }

    /**
     * Builds the date line for a payment in two independent steps. The DateModel picks which date
     * is shown and which prefixed resource applies, then the status decides whether that prefix
     * survives. For example, DUE_DATE with SCHEDULED gives arrives_date filled with
     * estimatedArrival, DUE_DATE with PAID gives payment_date_no_prefix still filled with
     * estimatedArrival, and an empty Option with PENDING gives send_on_date_lowercase filled with
     * processDate.
     */
    fun formattedDate(
        status: PaymentPartnerStatus,
        dateModel: Option<DateModel>,
        processDate: LocalDate,
        estimatedArrival: LocalDate
    ): StringProvider {
        // orNull turns an empty Option into null, which never equals DUE_DATE, so a missing model
        // is handled exactly like PROCESSING_DATE and shows the process date.
        val isDueDate = dateModel.orNull() == DateModel.DUE_DATE
        // The boolean half of the pair always equals isDueDate; only the formatted string differs
        // between the branches.
        val (isDueDateForStatus, dateStringForStatus) = if (isDueDate) {
            true to DateFormatUtil.getSingleDateFormat(estimatedArrival)
        } else {
            false to DateFormatUtil.getSingleDateFormat(processDate)
        }
        val basePrefixStringRes = if (isDueDateForStatus) {
            R.string.arrives_date
        } else {
            R.string.send_on_date_lowercase
        }

        //Use basePrefixString for the statuses that keep it, otherwise drop the prefix
        val resolvedStringRes: Int
        // The dropped-prefix group does not line up with the color groups. PROCESSED keeps the
        // prefix while PAID and SKIPPED drop it, and NONE drops it even though it is colored like
        // a pending status. Both branches assign resolvedStringRes, and the exhaustive when lets
        // the compiler prove the val is set exactly once.
        when (status) {
            NONE, PAID, STOPPED, CANCELLED, RETURNED, REFUNDED, SETTLED, SKIPPED -> {
                resolvedStringRes = R.string.payment_date_no_prefix
            }
            SCHEDULED, PENDING, PROCESSED, RESUBMITTED, PENDING_SKIP, PAYMENT_APPROVAL_REQUIRED, PAYMENT_APPROVED, UNKNOWN -> {
                resolvedStringRes = basePrefixStringRes
            }
        }
        // The chosen date string is the single format argument for either resource, so all three
        // resources must take one argument.
        return stringProviderForResource(resolvedStringRes, dateStringForStatus)
    }

    /**
     * Picks a drawable per status and takes its tint from the shared color mapping. NONE and
     * UNKNOWN are the only statuses passed 0 instead of a drawable resource.
     * PAYMENT_APPROVAL_REQUIRED is the only status given the warning icon, although its color is
     * the same secondary color as the clock statuses.
     */
    fun statusIcon(status: PaymentPartnerStatus): ThemedIcon {
        return when (status) {
            NONE, UNKNOWN -> ThemedIcon(0, getPaymentStatusColorAttr(status))
            SCHEDULED, PENDING, RESUBMITTED, PENDING_SKIP, PAYMENT_APPROVED -> ThemedIcon(R.drawable.icon_outline_clock_24, getPaymentStatusColorAttr(status))
            PROCESSED, PAID -> ThemedIcon(R.drawable.icon_outline_circlecheckmark_24, getPaymentStatusColorAttr(status))
            STOPPED, CANCELLED, RETURNED, REFUNDED, SETTLED -> ThemedIcon(R.drawable.icon_outline_circleclose_24, getPaymentStatusColorAttr(status))
            SKIPPED -> ThemedIcon(R.drawable.icon_outline_circleskip_24, getPaymentStatusColorAttr(status))
            PAYMENT_APPROVAL_REQUIRED -> ThemedIcon(R.drawable.icon_outline_circlewarning_24, getPaymentStatusColorAttr(status))
        }
    }

    /**
     * First maps each status to its own label resource, then chooses color and typeface. The
     * statuses drawn in italic are exactly those that getPaymentStatusColorAttr gives the
     * secondary color, so italic text always comes with the secondary color.
     */
    fun statusText(status: PaymentPartnerStatus): ThemedText {
        // Declared without a value and assigned once in each branch. This only compiles because
        // the when covers every enum constant.
        @StringRes val statusStringRes: Int
        when (status) {
            NONE -> {
                statusStringRes = R.string.none
            }
            SCHEDULED -> {
                statusStringRes = R.string.payments_scheduled
            }
            PENDING -> {
                statusStringRes = R.string.pending
            }
            PROCESSED -> {
                statusStringRes = R.string.processed
            }
            PAID -> {
                statusStringRes = R.string.payments_paid
            }
            STOPPED -> {
                statusStringRes = R.string.payments_stopped
            }
            CANCELLED -> {
                statusStringRes = R.string.payments_cancelled
            }
            RETURNED -> {
                statusStringRes = R.string.payments_returned
            }
            REFUNDED -> {
                statusStringRes = R.string.payments_refunded
            }
            RESUBMITTED -> {
                statusStringRes = R.string.payments_resubmitted
            }
            SETTLED -> {
                statusStringRes = R.string.payments_settled
            }
            PENDING_SKIP -> {
                statusStringRes = R.string.payments_pending_skip
            }
            SKIPPED -> {
                statusStringRes = R.string.payments_skipped
            }
            PAYMENT_APPROVAL_REQUIRED -> {
                statusStringRes = R.string.payments_approval_required
            }
            PAYMENT_APPROVED -> {
                statusStringRes = R.string.payments_payment_approved
            }
            UNKNOWN -> {
                statusStringRes = R.string.unknown
            }
        }
        // PROCESSED, PAID and SKIPPED (completed color) and the rejected-color statuses are drawn
        // in the normal typeface. Every other status is drawn in italic.
        return when (status) {
            PROCESSED, PAID, STOPPED, CANCELLED, RETURNED, REFUNDED, SETTLED, SKIPPED -> {
                ThemedText(statusStringRes, getPaymentStatusColorAttr(status), Typeface.NORMAL)
            }
            NONE, SCHEDULED, PENDING, RESUBMITTED, PENDING_SKIP, PAYMENT_APPROVAL_REQUIRED, PAYMENT_APPROVED, UNKNOWN -> {
                ThemedText(statusStringRes, getPaymentStatusColorAttr(status), Typeface.ITALIC)
            }
        }
    }

    /**
     * Builds "amount repeating on a schedule" subtext, or null for a one-time payment, so callers
     * must handle a missing subtext. The amount goes through the shared currency formatter.
     * Week-based frequencies and Annual format the chosen date, while month-based frequencies
     * ignore it and use the frequency's own day numbers. An empty DateModel produces the same "by"
     * resources as DUE_DATE. For example, Monthly with dayOfMonth 15 and PROCESSING_DATE yields
     * amount_repeating_every_month_on_the_date with the currency string and appendMonthEnding(15).
     */
    fun recurringPaymentDetailsButtonSubtext(recurringPayment: Payment, dateModel: Option<DateModel>): StringProvider? {
        val currencyString = DecimalFormatUtil.getCurrencyFormatter().format(recurringPayment.amount)
        // An empty Option falls back to estimatedArrival, the same date as DUE_DATE. This is the
        // opposite default from formattedDate, which shows processDate when no model is given. The
        // !! is only reached after isNone has been ruled out.
        val date = if (dateModel.isNone()) recurringPayment.estimatedArrival
        else when (dateModel.orNull()!!) {
            DUE_DATE -> recurringPayment.estimatedArrival
            PROCESSING_DATE -> recurringPayment.processDate
        }
        // Kept in a local val so the is-branches below can smart-cast it and read dayOfMonth,
        // firstDayOfMonth and secondDayOfMonth.
        val frequency = recurringPayment.schedule.frequency
        // The when has no else, so a new PaymentScheduleFrequency subtype will not compile until
        // it gets a branch here.
        return when (frequency) {
            // A single payment does not repeat, so there is no subtext.
            SingleScheduleFrequency.Once -> null
            // Weekly, every-two-weeks and every-four-weeks branches show only the weekday of the
            // chosen date. Each picks its "by" resource for DUE_DATE or an empty model, and its
            // "on" resource for PROCESSING_DATE.
            RecurringScheduleFrequency.Weekly -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_week_by_date,
                    currencyString,
                    DateFormatUtil.getDayOfWeekFormat(date)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_week_by_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_week_on_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                }
            }
            RecurringScheduleFrequency.EveryOtherWeek -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_two_weeks_by_date,
                    currencyString,
                    DateFormatUtil.getDayOfWeekFormat(date),
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_two_weeks_by_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_two_weeks_on_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                }
            }
            RecurringScheduleFrequency.EveryFourWeeks -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_four_weeks_by_date,
                    currencyString,
                    DateFormatUtil.getDayOfWeekFormat(date)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_four_weeks_by_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_four_weeks_on_date,
                        currencyString,
                        DateFormatUtil.getDayOfWeekFormat(date)
                    )
                }
            }
            is RecurringScheduleFrequency.Monthly -> {
                // Month-based branches never read the computed date. The day comes from the
                // schedule itself, so a value of 31 is shown as the last business day instead of a
                // numbered day.
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_month_by_the_date,
                    currencyString,
                    getDayOfMonthOrLast(frequency.dayOfMonth)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_month_by_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_month_on_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                }
            }
            is RecurringScheduleFrequency.TwiceMonthly -> {
                // Each of the two days is converted on its own. For example, firstDayOfMonth 1 and
                // secondDayOfMonth 31 give appendMonthEnding(1) and the last_business_day text as
                // the two date arguments.
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_twice_a_month_by_the_two_dates,
                    currencyString,
                    getDayOfMonthOrLast(frequency.firstDayOfMonth),
                    getDayOfMonthOrLast(frequency.secondDayOfMonth),
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_twice_a_month_by_the_two_dates,
                        currencyString,
                        getDayOfMonthOrLast(frequency.firstDayOfMonth),
                        getDayOfMonthOrLast(frequency.secondDayOfMonth),
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_twice_a_month_on_the_two_dates,
                        currencyString,
                        getDayOfMonthOrLast(frequency.firstDayOfMonth),
                        getDayOfMonthOrLast(frequency.secondDayOfMonth),
                    )
                }
            }
            is RecurringScheduleFrequency.EveryOtherMonth -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_two_months_by_the_date,
                    currencyString,
                    getDayOfMonthOrLast(frequency.dayOfMonth)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_two_months_by_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_two_months_on_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                }
            }
            is RecurringScheduleFrequency.EveryThreeMonths -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_three_months_by_the_date,
                    currencyString,
                    getDayOfMonthOrLast(frequency.dayOfMonth)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_three_months_by_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_three_months_on_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                }
            }
            is RecurringScheduleFrequency.EverySixMonths -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_six_months_by_the_date,
                    currencyString,
                    getDayOfMonthOrLast(frequency.dayOfMonth)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_six_months_by_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_six_months_on_the_date,
                        currencyString,
                        getDayOfMonthOrLast(frequency.dayOfMonth)
                    )
                }
            }
            // The yearly text formats the chosen date without its year, because the same month and
            // day repeat each year.
            RecurringScheduleFrequency.Annual -> {
                if (dateModel.isNone()) stringProviderForResource(
                    R.string.amount_repeating_every_year_by_date,
                    currencyString,
                    DateFormatUtil.getSingleDateFormatWithoutYear(date)
                )
                else when (dateModel.orNull()!!) {
                    DUE_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_year_by_date,
                        currencyString,
                        DateFormatUtil.getSingleDateFormatWithoutYear(date)
                    )
                    PROCESSING_DATE -> stringProviderForResource(
                        R.string.amount_repeating_every_year_on_date,
                        currencyString,
                        DateFormatUtil.getSingleDateFormatWithoutYear(date)
                    )
                }
            }
        }
    }

    @JvmStatic
    fun createFormattedDeliveryMethod(rushOption: RushOption): StringProvider {
        return when (rushOption) {
            RushOption.STANDARD -> {
                stringProviderForResource(R.string.standard)
            }
            RushOption.OVERNIGHT -> {
                stringProviderForResource(R.string.overnight)
            }
            RushOption.SECOND_DAY -> {
                stringProviderForResource(R.string.second_day)
            }
            RushOption.SECOND_DAY_ECONOMY -> {
                stringProviderForResource(R.string.economy)
            }
        }
    }

    /**
     * Combines speed and method into one label. Both present gives rush_option_by_method(speed,
     * method), speed alone gives rush_option_delivery(speed), method alone returns the bare method
     * label, and neither gives null. For example, OVERNIGHT with CHECK nests the overnight and
     * check providers into rush_option_by_method, while null rush with PaymentMethod.UNKNOWN
     * returns null.
     */
    @JvmStatic
    fun createFormattedDeliveryOption(rushOption: RushOption?, paymentMethod: PaymentMethod?): StringProvider? {
        // Stays null when paymentMethod is null or UNKNOWN, so those two cases behave the same in
        // the combination below.
        var optionString: StringProvider? = null
        val methodString: StringProvider? = if (rushOption == null) null else createFormattedDeliveryMethod(rushOption)
        if (paymentMethod != null) {
            // ELECTRONIC and EMAIL share one label, so the two methods are indistinguishable in
            // this text.
            when (paymentMethod) {
                PaymentMethod.CHECK -> {
                    optionString = stringProviderForResource(R.string.check)
                }
                PaymentMethod.ELECTRONIC,
                PaymentMethod.EMAIL -> {
                    optionString = stringProviderForResource(R.string.electronic_payment)
                }
                PaymentMethod.UNKNOWN -> {
                    // intentional no-op
                }
            }
        }
        // The inner StringProviders are passed unresolved as format arguments, so the speed and
        // method labels resolve together with the outer resource.
        return if (methodString != null && optionString != null) {
            stringProviderForResource(R.string.rush_option_by_method, methodString, optionString)
        } else if (methodString != null) {
            stringProviderForResource(R.string.rush_option_delivery, methodString)
        } else {
            optionString
        }
    }

    /**
     * Get an expanded description for a payment frequency
     */
    fun getExpandedDescriptionForFrequency(
        dateModel: DateModel,
        frequency: PaymentScheduleFrequency,
        startDate: LocalDate
    ) = when (dateModel) {
        // Uses "by" wording. startDate supplies the full date for Once, the weekday for the
        // week-based frequencies and the month and day for Annual. Month-based frequencies use
        // their own days through getDayOfMonthOrLast. This when has no subject, so the compiler
        // cannot check that every subtype is covered; a subtype with no branch reaches the else
        // and throws NoWhenBranchMatchedException at runtime.
        DUE_DATE -> when {
            // Only the one-time case keeps the year, because the payment happens on that single
            // date.
            frequency is SingleScheduleFrequency.Once -> stringProviderForResource(R.string.once_by, DateFormatUtil.getSingleDateFormat(startDate))
            frequency is RecurringScheduleFrequency.Weekly -> stringProviderForResource(R.string.every_week_by, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.EveryOtherWeek -> stringProviderForResource(R.string.every_two_weeks_by, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.EveryFourWeeks -> stringProviderForResource(R.string.every_four_weeks_by, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.Monthly -> stringProviderForResource(R.string.every_month_by, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.TwiceMonthly ->
                stringProviderForResource(
                    R.string.twice_a_month_by_the,
                    getDayOfMonthOrLast(frequency.firstDayOfMonth),
                    getDayOfMonthOrLast(frequency.secondDayOfMonth)
                )
            frequency is RecurringScheduleFrequency.EveryOtherMonth -> stringProviderForResource(R.string.every_two_months_by_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.EveryThreeMonths -> stringProviderForResource(R.string.every_three_months_by_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.EverySixMonths -> stringProviderForResource(R.string.every_six_months_by_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.Annual -> stringProviderForResource(R.string.every_year_by, DateFormatUtil.getSingleDateFormatWithoutYear(startDate))
            else -> throw NoWhenBranchMatchedException()
        }
        // Same branches as the DUE_DATE block, with "on" resources. A new frequency subtype has to
        // be added to both blocks, or it throws here at runtime.
        PROCESSING_DATE -> when {
            frequency is SingleScheduleFrequency.Once -> stringProviderForResource(R.string.once_on, DateFormatUtil.getSingleDateFormat(startDate))
            frequency is RecurringScheduleFrequency.Weekly -> stringProviderForResource(R.string.every_week_on, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.EveryOtherWeek -> stringProviderForResource(R.string.every_two_weeks_on, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.EveryFourWeeks -> stringProviderForResource(R.string.every_four_weeks_on, DateFormatUtil.getDayOfWeekFormat(startDate))
            frequency is RecurringScheduleFrequency.Monthly -> stringProviderForResource(R.string.every_month_on, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.TwiceMonthly ->
                stringProviderForResource(
                    R.string.twice_a_month_on_the,
                    getDayOfMonthOrLast(frequency.firstDayOfMonth),
                    getDayOfMonthOrLast(frequency.secondDayOfMonth)
                )
            frequency is RecurringScheduleFrequency.EveryOtherMonth -> stringProviderForResource(R.string.every_two_months_on_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.EveryThreeMonths -> stringProviderForResource(R.string.every_three_months_on_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.EverySixMonths -> stringProviderForResource(R.string.every_six_months_on_the, getDayOfMonthOrLast(frequency.dayOfMonth))
            frequency is RecurringScheduleFrequency.Annual -> stringProviderForResource(R.string.every_year_on, DateFormatUtil.getSingleDateFormatWithoutYear(startDate))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 31 is the only special value and maps to the last_business_day resource. Other numbers,
     * including 29 and 30, are not range-checked and go through appendMonthEnding before
     * asStringProvider wraps the result as plain text.
     */
    fun getDayOfMonthOrLast(dayOfMonth: Int): StringProvider =
        if (dayOfMonth == 31) {
            stringProviderForResource(R.string.last_business_day)
        } else {
            asStringProvider(appendMonthEnding(dayOfMonth))
        }
}
