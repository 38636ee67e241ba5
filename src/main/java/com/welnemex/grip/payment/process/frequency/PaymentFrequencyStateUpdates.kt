/*
 * Builds pure state transformations: each function takes its argument and returns a lambda that
 * maps one PaymentFrequencyModelState to a new copy, so the caller applies updates without
 * mutating the old state.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.grip.transfer.scheduled.FrequencyScreen
import com.welnemex.grip.util.DaysOfMonthUtil

/** Stateless state update functions use by [PaymentFrequencyViewModel]. */
object PaymentFrequencyStateUpdates {

    /**
     * Days are cleared only when moving away from TWICE_MONTHLY; switching into it, or reselecting
     * it, keeps the current list.
     */
    fun setSelectedFrequency(frequency: PaymentFrequency): (PaymentFrequencyModelState) -> PaymentFrequencyModelState = {
        // if old freq was TWICE_MONTHLY, and new is different, clear days of month
        val shouldClearDaysOfMonth = it.selectedFrequency == PaymentFrequency.TWICE_MONTHLY && frequency != PaymentFrequency.TWICE_MONTHLY
        it.copy(
            selectedFrequency = frequency,
            daysOfMonth = if (shouldClearDaysOfMonth) emptyList() else it.daysOfMonth
        )
    }

    fun setSelectedDaysOfMonth(days: List<Int>): (PaymentFrequencyModelState) -> PaymentFrequencyModelState = {
        it.copy(daysOfMonth = days)
    }

    /**
     * The new list comes from DaysOfMonthUtil, given the current days, the tapped day and the
     * state's daysRequired.
     */
    fun setDayOfMonthSelection(day: Int): (PaymentFrequencyModelState) -> PaymentFrequencyModelState = {
        it.copy(daysOfMonth = DaysOfMonthUtil.determineDaysOfMonth(it.daysOfMonth, day, it.daysRequired))
    }

    fun navigateToDayOfMonthSelection(): (PaymentFrequencyModelState) -> PaymentFrequencyModelState = {
        it.copy(screen = FrequencyScreen.MONTH_DAY_SELECTION)
    }

    fun setAvailableDeliveryOptions(options: AvailableDeliveryOptions): (PaymentFrequencyModelState) -> PaymentFrequencyModelState = {
        it.copy(availableDeliveryOptions = options)
    }
}
