/*
 * Combines the date picker and delivery option callbacks with an observable state holder and a
 * cancel action.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentStartDateViewModel : PaymentStartDatePickerCallbacks, PaymentDeliveryOptionSelectionCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentStartDateStateProvider>
    fun onStartDateCancelled()
}
