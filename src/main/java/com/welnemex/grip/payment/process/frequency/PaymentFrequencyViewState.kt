package com.welnemex.grip.payment.process.frequency

import com.welnemex.grip.transfer.scheduled.FrequencyScreen

/**
 * Data about payment frequency to render, and the screen to display.
 */
interface PaymentFrequencyViewState : PaymentFrequencySelectionViewState, DaysOfMonthViewState {
    /** The screen to show */
    val screen: FrequencyScreen
}
