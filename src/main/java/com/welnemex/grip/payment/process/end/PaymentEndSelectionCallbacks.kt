package com.welnemex.grip.payment.process.end

/**
 * This receives actions from the end-option list and from the frequency input shown under it.
 */
interface PaymentEndSelectionCallbacks {
    /** Called when the 'Never' end option is selected */
    fun onEndNeverSelected()

    /** Called when the end date option is selected */
    fun onEndDateSelected()

    /** Called when the 'end on frequency' option is selected */
    fun onEndFrequencySelected()

    /**
     * Called when the entered frequency changes.
     */
    fun onEndFrequencyUpdated(number: Int?)

    /**
     * Called when the entered frequency is submitted.
     */
    fun onSaveEndFrequency()

    /**
     * Called when the end selection is cancelled.
     */
    fun onCancelEndSelection()
}
