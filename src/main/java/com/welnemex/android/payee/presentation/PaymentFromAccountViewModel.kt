/*
 * Exposes the picker's state as non-null live data, inherits PaymentFromAccountCallbacks, and adds
 * a cancel notification for the pay-from account choice.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentFromAccountViewModel : PaymentFromAccountCallbacks {
    val viewState: NonNullMutableLiveData<out PaymentFromAccountStateProvider>
    fun onFromAccountCancelled()
}
