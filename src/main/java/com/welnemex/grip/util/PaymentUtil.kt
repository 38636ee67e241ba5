/*
 * Turns payment data into display values: status colors, icons and text, fee and delivery-method
 * labels, schedule descriptions and the start dates a user may pick. The two instance methods need
 * a Context to resolve a string or a color state list. The companion functions return
 * StringProvider values or resource ids that callers resolve later, so they need no Context.
 * Status icons, status text and some date texts are delegated to PaymentFormatting. In the
 * schedule helpers a day of month of 31 is special: it is shown as the last_business_day string,
 * and getAvailableStartDates matches it to the last listed date of each month.
 */
package com.welnemex.grip.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import arrow.core.Option
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R
import org.joda.time.LocalDate
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Holds the Context used by getFormattedPaymentStatusDate; the companion functions never touch it.
 */
class PaymentUtil(private val context: Context) {

    fun getFormattedPaymentStatusDate(
        status: PaymentPartnerStatus,
        dateModel: Option<DateModel>,
        processDate: LocalDate,
        arrivalDate: LocalDate
    ): String {
        // PaymentFormatting picks the date text from the status, date model and both dates, and
        // provideString resolves it against the held context.
        return PaymentFormatting.formattedDate(status, dateModel, processDate, arrivalDate)
            .provideString(context)
    }

    /**
     * Uses the context argument, not the held field, so the caller chooses the context whose theme
     * the color state list resolves against.
     */
    fun getPaymentStatusColor(context: Context, status: PaymentPartnerStatus): ColorStateList {
        return AppCompatResources.getColorStateList(context, getPaymentStatusColorRes(status))
    }

    companion object {
        /**
         * One currency formatter shared by formatFee and getPaymentDetailsDisclaimerText, so both
         * format fees alike.
         */
        private val AMOUNT_FORMATTER: DecimalFormat = DecimalFormatUtil.getCurrencyFormatter()

        /**
         * Returns the standard delivery dates a schedule may start on, optionally narrowed to the
         * chosen days of month.
         */
        fun getAvailableStartDates(
            availableDeliveryOptions: AvailableDeliveryOptions,
            daysOfMonth: List<Int>
        ): List<LocalDate> {
            // Groups dates by month and year, for example a date in March 2025 gives "32025".
            val lookupKey: (LocalDate) -> String = { "${it.monthOfYear}${it.year}" }
            // The offset trims the list from the front for DUE_DATE and from the back for
            // PROCESSING_DATE; an offset at least as large as the list leaves it empty.
            val datesHashed = when (availableDeliveryOptions.dateModel) {
                DateModel.DUE_DATE -> availableDeliveryOptions.standardDeliveryDates.drop(
                    availableDeliveryOptions.estimatedStandardDeliveryOffsetForArrival
                )
                DateModel.PROCESSING_DATE -> availableDeliveryOptions.standardDeliveryDates.dropLast(
                    availableDeliveryOptions.estimatedStandardDeliveryOffsetForArrival
                )
            }

            // No chosen days means no filtering, so every trimmed date is offered.
            if (daysOfMonth.isEmpty()) return datesHashed

            // associateBy keeps the last date seen for a key, so each month maps to its last date
            // in list order, which stands in for that month's last business day.
            val lastBusinessDays = datesHashed.associateBy(lookupKey)
            return datesHashed.filter {
                // Each chosen day becomes a concrete day for this date's month: 31 becomes the day
                // of the month's last listed date, and other values stay. Example: with days [15,
                // 31], if March 15 and March 28 are listed and the 28th is March's last entry,
                // both are kept. A chosen 30 matches nothing in a month whose last entry is the
                // 29th.
                daysOfMonth.map { dayOfMonth ->
                    if (dayOfMonth == 31) {
                        val key = lookupKey(it)
                        // The key is this date's own month, which is always in the map, so the
                        // lookup finds a date.
                        return@map lastBusinessDays[key]?.dayOfMonth
                    }
                    dayOfMonth
                }.any { day ->
                    day == it.dayOfMonth
                }
            }
        }

        /**
         * A null fee reads as the free string, not as a zero amount.
         */
        private fun formatFee(fee: BigDecimal?): StringProvider {
            return fee?.let {
                val formattedFee = AMOUNT_FORMATTER.format(fee)
                formattedFee.asStringProvider()
            } ?: stringProviderForResource(R.string.free)
        }

        @JvmStatic
        fun createPaymentDeliveryOptionInfo(
            fee: BigDecimal?,
            paymentMethod: PaymentMethod?
        ): StringProvider {
            return when (paymentMethod) {
                PaymentMethod.CHECK -> {
                    stringProviderForResource(
                        R.string.comma_with_space,
                        formatFee(fee),
                        stringProviderForResource(R.string.by_check)
                    )
                }

                PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> {
                    stringProviderForResource(
                        R.string.comma_with_space,
                        formatFee(fee),
                        stringProviderForResource(R.string.electronic)
                    )
                }

                else -> formatFee(fee)
            }
        }

        /**
         * Words a single day of month using the phrasing that fits the date model.
         */
        private fun monthlyFrequencyDetails(
            dayOfMonth: Int,
            dateModel: DateModel
        ): StringProvider {
            val dayOfMonth = when (dayOfMonth) {
                // 31 is shown as the last business day, which matches how getAvailableStartDates
                // treats it.
                31 -> stringProviderForResource(R.string.last_business_day)
                else -> DateUtil.appendMonthEnding(dayOfMonth).asStringProvider()
            }
            return when(dateModel) {
                DateModel.DUE_DATE -> stringProviderForResource(R.string.arrives_by_the_with_arg, dayOfMonth)
                DateModel.PROCESSING_DATE -> stringProviderForResource(R.string.sends_on_the_with_arg, dayOfMonth)
            }
        }

        /**
         * Short schedule description. It is null for one-time payments, and for weekly or annual
         * schedules when the start date the model needs is missing.
         */
        @JvmStatic
        fun getCondensedDescriptionForFrequency(
            frequency: PaymentScheduleFrequency,
            startArrivalDate: LocalDate?,
            startProcessDate: LocalDate?,
            dateModel: DateModel
        ): StringProvider? {
            return when (frequency) {
                SingleScheduleFrequency.Once -> null
                // The three week-based frequencies share one wording: the weekday of the start
                // date.
                RecurringScheduleFrequency.EveryFourWeeks,
                RecurringScheduleFrequency.EveryOtherWeek,
                RecurringScheduleFrequency.Weekly -> weeklyFrequencyDetails(startArrivalDate, startProcessDate, dateModel)

                is RecurringScheduleFrequency.TwiceMonthly -> {
                    // Only the second day gets the 31 rule; the first day is always formatted as a
                    // number.
                    val startDay = DateUtil.appendMonthEnding(frequency.firstDayOfMonth).asStringProvider()
                    val lastBusinessDayOrNot = when (frequency.secondDayOfMonth) {
                        31 -> stringProviderForResource(R.string.last_business_day)
                        else -> DateUtil.appendMonthEnding(frequency.secondDayOfMonth).asStringProvider()
                    }

                    // Joins both days with the and string. For example 1 and 31 gives the
                    // formatted 1 plus last business day, and the model's wording then wraps the
                    // pair.
                    val arg = stringProviderForResource(R.string.and, startDay, lastBusinessDayOrNot)

                    when(dateModel) {
                        DateModel.DUE_DATE -> stringProviderForResource(R.string.arrives_by_the_with_arg, arg)
                        DateModel.PROCESSING_DATE -> stringProviderForResource(R.string.sends_on_the_with_arg, arg)
                    }
                }

                is RecurringScheduleFrequency.Monthly -> {
                    // The four month-based recurring frequencies all go through
                    // monthlyFrequencyDetails, which applies the same 31 rule.
                    monthlyFrequencyDetails(frequency.dayOfMonth, dateModel)
                }

                is RecurringScheduleFrequency.EveryOtherMonth -> {
                    monthlyFrequencyDetails(frequency.dayOfMonth, dateModel)
                }

                is RecurringScheduleFrequency.EveryThreeMonths -> {
                    monthlyFrequencyDetails(frequency.dayOfMonth, dateModel)
                }

                is RecurringScheduleFrequency.EverySixMonths -> {
                    monthlyFrequencyDetails(frequency.dayOfMonth, dateModel)
                }

                // Annual shows the start date without its year. It uses the arrival date for
                // DUE_DATE and the process date for PROCESSING_DATE.
                RecurringScheduleFrequency.Annual -> when {
                    dateModel == DateModel.DUE_DATE && startArrivalDate != null -> {
                        stringProviderForResource(R.string.arrives_by_with_arg, DateFormatUtil.getSingleDateFormatWithoutYear(startArrivalDate))
                    }
                    dateModel == DateModel.PROCESSING_DATE && startProcessDate != null -> {
                        stringProviderForResource(R.string.sends_on_with_arg, DateFormatUtil.getSingleDateFormatWithoutYear(startProcessDate))
                    }
                    else -> null
                }
            }
        }

        /**
         * Each model reads only its own date and never falls back to the other one, so a missing
         * date gives null.
         */
        private fun weeklyFrequencyDetails(
            startArrivalDate: LocalDate?,
            startProcessDate: LocalDate?,
            dateModel: DateModel
        ): StringProvider? {
            return when {
                dateModel == DateModel.DUE_DATE && startArrivalDate != null -> stringProviderForResource(
                    R.string.arrives_by_with_arg,
                    DateFormatUtil.getDayOfWeekFormat(startArrivalDate)
                )

                dateModel == DateModel.PROCESSING_DATE && startProcessDate != null -> stringProviderForResource(
                    R.string.sends_on_with_arg,
                    DateFormatUtil.getDayOfWeekFormat(startProcessDate)
                )

                else -> null
            }
        }

        /**
         * A null status is grouped with the pending statuses, so callers without a status still
         * get a color.
         */
        @JvmStatic
        fun getPaymentStatusColorRes(status: PaymentPartnerStatus?): Int {
            return when (status) {
                null,
                PaymentPartnerStatus.NONE,
                PaymentPartnerStatus.SCHEDULED,
                PaymentPartnerStatus.PENDING,
                PaymentPartnerStatus.RESUBMITTED,
                PaymentPartnerStatus.PENDING_SKIP,
                PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED,
                PaymentPartnerStatus.PAYMENT_APPROVED,
                PaymentPartnerStatus.UNKNOWN -> R.color.selector_payment_pending
                // SKIPPED shares the completed color with PROCESSED and PAID.
                PaymentPartnerStatus.PROCESSED, PaymentPartnerStatus.PAID, PaymentPartnerStatus.SKIPPED -> R.color.selector_payment_completed
                // SETTLED is grouped with the rejected statuses.
                PaymentPartnerStatus.STOPPED, PaymentPartnerStatus.CANCELLED, PaymentPartnerStatus.RETURNED, PaymentPartnerStatus.REFUNDED, PaymentPartnerStatus.SETTLED -> R.color.selector_payment_rejected
            }
        }

        /**
         * One-time payments label the date according to the model. Recurring ones ignore dateModel
         * and choose effective when editing, or starts otherwise.
         */
        fun getConfigurationStartLabel(
            frequency: PaymentScheduleFrequency,
            dateModel: DateModel,
            editPayment: Boolean
        ): StringProvider {
            return if (frequency == SingleScheduleFrequency.Once) {
                when(dateModel) {
                    DateModel.DUE_DATE -> stringProviderForResource(R.string.arrives_by)
                    DateModel.PROCESSING_DATE -> stringProviderForResource(R.string.sends)
                }
            } else {
                if (editPayment) stringProviderForResource(R.string.effective)
                else stringProviderForResource(R.string.starts)
            }
        }

        fun getPaymentDetailsDisclaimerText(
            paymentMethod: PaymentMethod?,
            deliveryFee: BigDecimal?,
            rushOption: RushOption?
        ): StringProvider? {
            // Joins the rush option, delivery method and fee with commas; null when none apply

            val rushOptionText: StringProvider? = when(rushOption) {
                RushOption.OVERNIGHT -> stringProviderForResource(R.string.overnight)
                RushOption.SECOND_DAY -> stringProviderForResource(R.string.second_day)
                RushOption.SECOND_DAY_ECONOMY -> stringProviderForResource(R.string.economy)
                // STANDARD adds no rush text, just like a missing rush option.
                RushOption.STANDARD -> null
                null -> null
            }

            val deliveryText: StringProvider? = when(paymentMethod) {
                PaymentMethod.CHECK -> stringProviderForResource(R.string.delivers_by_check)
                PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> stringProviderForResource(R.string.delivers_electronically)
                PaymentMethod.UNKNOWN -> null
                null -> null
            }

            // Unlike formatFee, a null fee gives no text here rather than the free string.
            val deliveryFeeText: StringProvider? = deliveryFee?.let {
                stringProviderForResource(R.string.fee_colon_with_arg, AMOUNT_FORMATTER.format(deliveryFee))
            }

            // The first surviving part replaces the empty seed, and each later part follows a
            // comma and a space. With no parts the seed comes back and is mapped to null. Example:
            // SECOND_DAY, EMAIL and no fee give the second_day and delivers_electronically strings
            // joined by a comma.
            return listOfNotNull(rushOptionText, deliveryText, deliveryFeeText)
                .fold("".asStringProvider()) { acc, next ->
                    when(acc) {
                        "".asStringProvider() -> next
                        else -> acc.plus(", ").plus(next)
                    }
                }.let { if (it == "".asStringProvider()) null
                    else it
                }
        }
        /**
         * UNKNOWN has no label, so null is returned and the caller must handle it.
         */
        @JvmStatic
        fun createFormattedPaymentMethod(paymentMethod: PaymentMethod): StringProvider? {
            return when (paymentMethod) {
                PaymentMethod.CHECK -> {
                    stringProviderForResource(R.string.check_payment)
                }
                PaymentMethod.ELECTRONIC, PaymentMethod.EMAIL -> {
                    stringProviderForResource(R.string.electronic_payment)
                }
                PaymentMethod.UNKNOWN -> null
            }
        }
        @JvmStatic
        fun getPaymentStatusIcon(status: PaymentPartnerStatus): Int {
            // Returns only the drawable id from PaymentFormatting's icon result.
            return PaymentFormatting.statusIcon(status).drawable
        }

        @JvmStatic
        fun getPaymentStatusText(status: PaymentPartnerStatus): StringProvider {
            // Text and font style both come from PaymentFormatting.statusText, so the two always
            // describe the same status entry.
            return PaymentFormatting.statusText(status).string
        }

        @JvmStatic
        fun getPaymentStatusFontStyle(status: PaymentPartnerStatus): Typeface? {
            return PaymentFormatting.statusText(status).typeface
        }

        /**
         * Passes the payment and the optional date model straight to PaymentFormatting.
         */
        @JvmStatic
        fun recurringPaymentDetailsButtonSubtext(
            recurringPayment: Payment,
            dateModel: Option<DateModel>
        ): StringProvider? {
            return PaymentFormatting.recurringPaymentDetailsButtonSubtext(recurringPayment, dateModel)
        }
    }
}
