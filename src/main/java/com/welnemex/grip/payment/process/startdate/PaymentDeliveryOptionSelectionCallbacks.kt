/*
 * Receives the two taps that the delivery option list reports: picking a rush option choice, or
 * asking to schedule a start date.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.RushOptionChoice

interface PaymentDeliveryOptionSelectionCallbacks {
    fun onRushOptionChoiceClicked(rushOptionChoice: RushOptionChoice)
    fun onScheduleStartDateClicked()
}
