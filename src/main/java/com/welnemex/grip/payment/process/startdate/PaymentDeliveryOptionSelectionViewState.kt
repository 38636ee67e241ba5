/*
 * Holds the state that render reads; null available options leave the list unchanged, and there
 * may be no selected start date.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions

interface PaymentDeliveryOptionSelectionViewState {
    val availableDeliveryOptions: AvailableDeliveryOptions?
    val selectedStartDateOption: StartDateOption?
}
