package com.welnemex.grip.payment.process.configuration

/**
 * Host-side handlers for the payment configuration screen's inputs and buttons.
 */
interface PaymentConfigurationCallbacks {

    /**
     * Called when the payment amount entered by the user changes.
     *
     * @param amount Updated payment amount
     */
    fun onAmountUpdated(amount: String)

    /**
     * Called when the user clicks to show more payment options.
     */
    fun onMoreOptionsClicked()

    /**
     * Callback function to be executed when the user wishes to configure the payment's designated
     * frequency.
     */
    fun onFrequencyClicked()

    /**
     * Called when the user clicks the start date.
     */
    fun onStartClicked()

    /**
     * Called when the user clicks the end date.
     */
    fun onEndClicked()

    /**
     * Processes clicks to the from account.
     */
    fun onAccountClicked()

    /**
     * Processes clicks to the notes.
     */
    fun onNotesClicked()

    /**
     * Processes click to the final payment configuration button to be clicked upon by the user.
     */
    fun onSubmitClicked()
}
