/*
 * Combines the notes callbacks with observable state and a cancellation hook.
 */
package com.welnemex.grip.payment.process.notes

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentNotesViewModel : PaymentNotesCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentNotesStateProvider>
    fun onNotesCancelled()
}
