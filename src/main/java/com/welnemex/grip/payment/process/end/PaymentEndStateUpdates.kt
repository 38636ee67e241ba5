/*
 * Builds reducers for PaymentEndModelState. Each method captures its arguments and returns a
 * function that maps a state to a copy with only the named fields replaced. Callers apply the
 * returned lambda to the current state, so several updates can be chained in sequence.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import org.joda.time.LocalDate

object PaymentEndStateUpdates {
    fun setEndFrequency(numberOfPayments: Int?): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(selectedEndFrequency = numberOfPayments)
    }

    fun setEndDate(selectedDate: LocalDate): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(selectedEndDate = selectedDate)
    }

    /**
     * Replaces only the option, so a frequency or date left from an earlier option stays in the
     * state.
     */
    fun setSelectedEndOption(option: EndOption?): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(selectedEndOption = option)
    }

    fun setAvailableDeliveryOptions(options: AvailableDeliveryOptions): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(availableDeliveryOptions = options)
    }

    /**
     * Changes only the screen and keeps all selection fields as they were.
     */
    fun showEndDateCalendar(): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(screen = PaymentEndOptionScreen.CALENDAR)
    }

    /**
     * Overload that sets option, frequency and date together, so passing nulls clears values left
     * from an earlier option.
     */
    fun setSelectedEndOption(
        option: EndOption?,
        selectedEndFrequency: Int?,
        selectedEndDate: LocalDate?,
    ): (PaymentEndModelState) -> PaymentEndModelState = {
        it.copy(selectedEndOption = option, selectedEndFrequency = selectedEndFrequency, selectedEndDate = selectedEndDate)
    }

    /**
     * Either date may be null and is stored exactly as given.
     */
    fun setStartDates(
        startProcessDate: LocalDate?,
        startArrivalDate: LocalDate?,
    ): (PaymentEndModelState) -> PaymentEndModelState = { oldState ->
        oldState.copy(startArrivalDate = startArrivalDate, startProcessDate = startProcessDate)
    }
}
