/*
 * Receives the frequency picker's choices: a frequency, a preset pair of days, or other.
 */
package com.welnemex.grip.payment.process.frequency

interface PaymentFrequencySelectionCallbacks {

    fun onFrequencySelected(frequency: PaymentFrequency)
    fun onFirstAndFifteenthSelected()
    fun onFifteenthAndLastSelected()
    fun onOtherSelected()
}
