/*
 * Builds state reducers: each function returns a lambda that maps a PaymentStartDateModelState to
 * a changed copy, leaving the input as it was. A calendar selection only takes effect once
 * delivery options have been stored, and it is turned into a processing and arrival date pair.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.RushOptionChoice
import org.joda.time.LocalDate

internal object PaymentStartDateStateUpdates {

    fun setAvailableDeliveryOptions(options: AvailableDeliveryOptions): (PaymentStartDateModelState) -> PaymentStartDateModelState =
            { oldState ->
                oldState.copy(
                        availableDeliveryOptions = options
                )
            }

    fun showCalendarDatePicker(): (PaymentStartDateModelState) -> PaymentStartDateModelState =
            { oldState ->
                oldState.copy(
                        screen = PaymentStartDateScreen.CALENDAR_DATE_PICKER
                )
            }

    fun setSelectedRushOptionChoice(option: RushOptionChoice): (PaymentStartDateModelState) -> PaymentStartDateModelState =
            { oldState ->
                oldState.copy(
                        selectedStartDateOption = StartDateOption.OneTimeDeliveryOption(option)
                )
            }

    fun setSelectedCalendarDate(date: LocalDate): (PaymentStartDateModelState) -> PaymentStartDateModelState =
            { oldState ->
                oldState.availableDeliveryOptions?.let {
                    oldState.copy(
                            selectedStartDateOption = determineSelectedCalendarDates(date, it)
                    )
                } ?: oldState
            }

    fun determineSelectedCalendarDates(selectedDate: LocalDate, deliveryOptions: AvailableDeliveryOptions): StartDateOption.ExactDate {
        // The date must occur exactly once in standardDeliveryDates, or single throws.
        val selectedDateIndex = deliveryOptions.standardDeliveryDates.single { it == selectedDate }
                .let { deliveryOptions.standardDeliveryDates.indexOf(it) }

        // The offset counts list positions between processing and arrival. For example, with dates
        // [d0,d1,d2,d3] and offset 2, picking d1 as a processing date gives arrival d3, while
        // picking d3 as a due date gives processing d1.
        return when (deliveryOptions.dateModel) {
            DateModel.PROCESSING_DATE -> {
                // An index past either end of the list throws, so the picked date needs room for
                // the offset.
                deliveryOptions.standardDeliveryDates[selectedDateIndex + deliveryOptions.estimatedStandardDeliveryOffsetForArrival]
                        .let { StartDateOption.ExactDate(selectedDate, it) }
            }
            DateModel.DUE_DATE -> {
                deliveryOptions.standardDeliveryDates[selectedDateIndex - deliveryOptions.estimatedStandardDeliveryOffsetForArrival]
                        .let { StartDateOption.ExactDate(it, selectedDate) }
            }
        }
    }
}
