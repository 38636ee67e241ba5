/*
 * Defines the user-action callbacks and observable state for the bill-pay sign-in steps. The
 * fragment here calls only the yes and no callbacks.
 */
package com.welnemex.grip.signin.payment

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface SignInBillPayViewModel {
    val viewState: NonNullMutableLiveData<out SignInBillPayViewState>
    fun onBillPayQueryYes()
    fun onBillPayQueryNo()
    fun onBillPayPasswordChanged(password: String)
    fun onBillPayUsernameChanged(username: String)
    fun onErrorAcknowledged()
    fun onSkipBillPayCredentials()
    fun onSubmitBillPayCredentials()
}
