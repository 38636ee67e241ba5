/*
 * Merges the picker and delivery option view states and adds which screen is shown.
 */
package com.welnemex.grip.payment.process.startdate

interface PaymentStartDateViewState : PaymentStartDatePickerViewState, PaymentDeliveryOptionSelectionViewState {
    val screen: PaymentStartDateScreen
}
