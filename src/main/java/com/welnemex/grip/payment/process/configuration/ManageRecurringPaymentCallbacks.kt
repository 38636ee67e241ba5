package com.welnemex.grip.payment.process.configuration

/**
 * Cancel paths are reported separately from delete and edit, so the host can tell a dismissal from
 * a choice.
 */
interface ManageRecurringPaymentCallbacks {

    /**
     * Callback function that is executed when the user clicks the delete button.
     */
    fun onDeleteRecurringPaymentClicked()

    /**
     * Callback function that is executed when the user clicks the edit button.
     */
    fun onEditRecurringPaymentClicked()

    /**
     * Callback function that is executed when the user cancels the dialog - i.e. by clicking the
     * cancel button, pressing back, or clicking outside of the dialog.
     */
    fun onManageRecurringPaymentCancelled()
}
