/*
 * Works out everything the payment start-date picker screen shows from one fixed snapshot: the
 * delivery options, the chosen start-date option and up to two days of the month. Each shown value
 * is a lazy property, computed at most once per instance, so a change needs a new copy of the data
 * class. The date model, processing date or due date, picks the titles and which of the two date
 * markers gets the emphasized style. An exact-date selection becomes the shown dates, and those
 * feed both date labels and the multi-date flag.
 */
package com.welnemex.grip.payment.process.startdate

import android.graphics.Typeface
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.PaymentUtil
import org.joda.time.LocalDate

data class PaymentStartDateModelState(
    override val availableDeliveryOptions: AvailableDeliveryOptions?,
    override val screen: PaymentStartDateScreen,
    override val selectedStartDateOption: StartDateOption?,
    val firstDayOfMonth: Int?,
    val secondDayOfMonth: Int?
) : PaymentStartDateViewState {

    /**
     * Null when there are no delivery options; otherwise the title follows the date model.
     */
    override val calendarTitle: StringProvider? by lazy {
        when (availableDeliveryOptions?.dateModel) {
            null -> null
            DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.sends_on)
            DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.arrives_by)
        }
    }

    /**
     * The range runs from the first standard delivery date to one day past the last, so dates from
     * the 3rd to the 20th give the 3rd to the 21st; first() throws if standardDeliveryDates is
     * empty.
     */
    override val calendarRange: Pair<LocalDate, LocalDate>? by lazy {
        availableDeliveryOptions?.let {
            Pair(
                it.standardDeliveryDates.first(),
                calendarEndDate(it)
            )
        }
    }

    /**
     * Only an exact-date selection with known delivery options gives shown dates; any other
     * selection, or missing options, gives null.
     */
    override val displayCalendarDates: PaymentStartDatePickerSelectedDates? by lazy {
        val selectedStartDate = selectedStartDateOption
        val availableDeliveryOptions = availableDeliveryOptions
        if (selectedStartDate is StartDateOption.ExactDate && availableDeliveryOptions != null) {
            // The unnamed third argument is true for every date model except due date.
            PaymentStartDatePickerSelectedDates(
                // No processing date is shown for risk-funded payments picked by arrival date
                processingDate = if (
                    availableDeliveryOptions.dateModel == DateModel.DUE_DATE &&
                    availableDeliveryOptions.fundModel == FundModel.RISK
                ) {
                    // A null here also leaves processingText null and turns
                    // showMultipleDateSelection off.
                    null
                } else {
                    selectedStartDate.processingDate
                },
                arrivalDate = selectedStartDate.arrivalDate,
                availableDeliveryOptions.dateModel != DateModel.DUE_DATE
            )
        } else {
            null
        }
    }

    /**
     * Missing delivery options mean no date can be picked; otherwise the options and whichever of
     * the two days are set (zero, one or two) go to PaymentUtil.
     */
    override val selectableCalendarDates: List<LocalDate> by lazy {
        val availableDeliveryOptions = availableDeliveryOptions
        if (availableDeliveryOptions == null) {
            emptyList()
        } else {
            PaymentUtil.getAvailableStartDates(
                availableDeliveryOptions,
                // Only the days of the month that are set
                listOf(
                    firstDayOfMonth,
                    secondDayOfMonth
                ).filterNotNull()
            )
        }
    }

    /**
     * Null whenever no processing date is shown; otherwise the resource gets the formatted date as
     * its argument.
     */
    override val processingText: StringProvider? by lazy {
        displayCalendarDates?.processingDate?.let {
            StringProvider.stringProviderForResource(
                R.string.sends_on_with_arg,
                DateFormatUtil.getSingleDateFormat(it)
            )
        }
    }

    override val arrivalText: StringProvider? by lazy {
        displayCalendarDates?.arrivalDate?.let {
            StringProvider.stringProviderForResource(
                R.string.arrives_by_with_arg,
                DateFormatUtil.getSingleDateFormat(it)
            )
        }
    }

    override val showMultipleDateSelection: Boolean by lazy {
        // True only when a processing date is shown, so false for risk-funded due-date payments
        // and for any selection that is not an exact date.
        displayCalendarDates?.processingDate != null
    }

    override val headerText: StringProvider? by lazy {
        when (availableDeliveryOptions?.dateModel) {
            null -> null
            DateModel.PROCESSING_DATE -> StringProvider.stringProviderForResource(R.string.select_a_date_to_send_your_payment)
            DateModel.DUE_DATE -> StringProvider.stringProviderForResource(R.string.select_an_arrival_date_for_your_payment)
        }
    }

    /**
     * Under the processing-date model the processing marker gets the filled theme circle, theme
     * colour and medium typeface; the arrival properties below mirror this for due date, and a
     * null model leaves both markers secondary.
     */
    override val processingCircleDrawable: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            R.drawable.circle_color_theme_filled
        } else {
            R.drawable.circle_color_secondary
        }
    }

    override val processingTextColor: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            R.attr.body_text_theme_color
        } else {
            R.attr.body_text_secondary_color
        }
    }

    override val processingTextTypeFace: Typeface by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.PROCESSING_DATE) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    override val arrivalCircleDrawable: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            R.drawable.circle_color_theme_filled
        } else {
            R.drawable.circle_color_secondary
        }
    }

    override val arrivalTextColor: Int by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            R.attr.body_text_theme_color
        } else {
            R.attr.body_text_secondary_color
        }
    }

    override val arrivalTextTypeFace: Typeface by lazy {
        if (availableDeliveryOptions?.dateModel == DateModel.DUE_DATE) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    private fun calendarEndDate(deliveryOption: AvailableDeliveryOptions): LocalDate {
        return deliveryOption.standardDeliveryDates.last().plusDays(1)
    }
}
