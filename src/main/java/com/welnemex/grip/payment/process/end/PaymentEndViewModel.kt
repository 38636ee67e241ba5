/*
 * Contract for the end view model: selection and calendar callbacks, LiveData state, and date
 * cancel.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentEndViewModel: PaymentEndSelectionCallbacks, PaymentEndDateCalendarCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentEndStateProvider>

    fun onEndDateCancelled()
}
