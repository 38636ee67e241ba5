package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Callbacks and data related to payment frequency.
 */
interface PaymentFrequencyViewModel: PaymentFrequencySelectionCallbacks, DaysOfMonthCallbacks {
    /**
     * The out projection lets implementations expose a more specific state provider type.
     */
    val viewState: NonNullMutableLiveData<out PaymentFrequencyStateProvider>

    /**
     * Called to cancel the current flow for selecting payment frequency.
     */
    fun onFrequencyCancelled()
}
