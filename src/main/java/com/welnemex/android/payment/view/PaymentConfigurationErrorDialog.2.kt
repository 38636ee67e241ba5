package com.welnemex.android.payment.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

private const val RESULT_KEY = "PaymentConfigurationErrorDialog.RESULT"

internal fun Fragment.onPaymentConfigurationErrorListener(
    request: String,
    function: (Boolean) -> Unit
){
    // A bundle without a RESULT under RESULT_KEY makes the cast throw; Retry reports true, Cancel
    // false.
    setFragmentResultListener(request){ _, bundle ->
        when(bundle.getSerializable(RESULT_KEY) as RESULT){
            RESULT.Retry -> function(true)
            RESULT.Cancel -> function(false)
        }
    }
}
