package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import org.joda.time.LocalDate

/**
 * Every input is a val, so each lazy value below is worked out once on first read and stays fixed
 * for this instance.
 */
data class PaymentEndModelState(
    override val screen: PaymentEndOptionScreen,
    override val selectedEndDate: LocalDate?,
    override val selectedEndFrequency: Int?,
    override val selectedEndOption: EndOption?,
    val availableDeliveryOptions: AvailableDeliveryOptions?,
    private val startProcessDate: LocalDate?,
    private val startArrivalDate: LocalDate?
) : PaymentEndViewState {

    /** determines if the "Done" button needs to be shown, to submit the value of the frequency to the system */
    override val showEndFrequencySubmissionContainer: Boolean by lazy {
        when (selectedEndOption) {
            // A null, zero or negative count hides Done, so only a positive number of payments can
            // be submitted.
            EndOption.END_ON_FREQUENCY -> (selectedEndFrequency ?: 0) > 0
            EndOption.NEVER,
            EndOption.END_DATE,
            null -> false
        }
    }

    override val endOptions: List<EndOption> by lazy {
        listOf(
            EndOption.NEVER,
            EndOption.END_DATE,
            EndOption.END_ON_FREQUENCY,
        )
    }

    /** @return Start and end dates for the recurring payment calendar, or null if there are no delivery options. */
    override val calendarRange: Pair<LocalDate, LocalDate>? by lazy {
        availableDeliveryOptions?.let { options ->
            val estimatedDateBasedOnModel =
                options.standardDeliveryDates[options.estimatedStandardDeliveryOffsetForArrival]
            // first() throws on an empty list, so the options must carry at least one standard
            // date.
            val initialDateByModel = options.standardDeliveryDates.first()

            // The due-date model starts from arrival dates and the processing-date model from
            // processing dates.
            val startDate = when (options.dateModel) {
                DateModel.DUE_DATE -> determineFirstDateOfCalendar(startArrivalDate, estimatedDateBasedOnModel)
                DateModel.PROCESSING_DATE -> determineFirstDateOfCalendar(startProcessDate, initialDateByModel)
            }
            startDate to calendarEndDate()
        }
    }

    /**
     * determines the date to return for the calendar, based on the available delivery options
     * @return the start date, or the default, if no start date
     */
    private fun determineFirstDateOfCalendar(paymentStartDate: LocalDate?, initialCalendarDate: LocalDate): LocalDate =
        paymentStartDate?.let {
            // If the start is 10 Mar and the model date is 8 Mar, the calendar opens 11 Mar; if
            // the start is 5 Mar, it opens 8 Mar.
            if (it >= initialCalendarDate) {
                // if the start date is the same as or after the determined date for the model, allow the user to
                // select any date after the start date, and 'default' to the day after the start date
                it.plusDays(1)
            } else {
                // otherwise allow any date from the model-based starting point
                initialCalendarDate
            }
        } ?: initialCalendarDate

    /**
     * This is fifty years from today, read once when calendarRange is first computed.
     */
    private fun calendarEndDate(): LocalDate = LocalDate.now().plusYears(50)

    override val selectedDate: LocalDate? by lazy {
        when (selectedEndOption) {
            // A date picked earlier stays in selectedEndDate but is not exposed once another
            // option is chosen.
            EndOption.END_DATE -> selectedEndDate
            EndOption.END_ON_FREQUENCY,
            EndOption.NEVER,
            null -> null
        }
    }

    override val selectedDateText: StringProvider? by lazy {
        when (selectedEndOption) {
            // An END_DATE choice with no date yet gives no text.
            EndOption.END_DATE -> selectedEndDate?.let {
                StringProvider.stringProviderForResource(
                    R.string.ends_on_with_arg,
                    DateFormatUtil.getSingleDateFormat(it)
                )
            }
            EndOption.NEVER,
            EndOption.END_ON_FREQUENCY,
            null -> null
        }
    }
}
