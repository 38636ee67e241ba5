/*
 * One object that receives both kinds of callbacks and publishes the current state provider
 * through live data.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.NonNullMutableLiveData

interface PaymentConfigurationViewModel :
        PaymentConfigurationCallbacks,
        ManageRecurringPaymentCallbacks {

    val viewState: NonNullMutableLiveData<out PaymentConfigurationStateProvider>
}
