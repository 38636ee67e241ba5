/*
 * Shows a dialog that can be left only through its buttons. Each button pops the navigation back
 * stack and posts a result under the caller's request key, then closes the dialog.
 * onPaymentConfigurationErrorListener listens on that same key and turns the result into a Boolean
 * for the caller. The args supply both the request key and whether Retry is shown.
 */
package com.welnemex.android.payment.view

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.payment.R
import com.welnemex.android.payment.navigation.PaymentDestinations

/**
 * Shows a payment configuration error; the message and the retry button
 * depend on whether the configuration can be retried.
 */
class PaymentConfigurationErrorDialog : BaseDialogFragment() {

    /**
     * The args must be stored as a parcelable under this key, or the !! throws on first access.
     */
    private val args: PaymentDestinations.Payments.ConfigurationError.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? PaymentDestinations.Payments.ConfigurationError.Args)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it is dismissed only through a
        // button.
        isCancelable = false
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).run {
            setMessage(
                if (args.canRetry) {
                    R.string.payments_configuration_error_can_retry_message
                } else {
                    R.string.payments_configuration_error_message
                }
            )
            // When retry is not allowed, Cancel is the only button.
            if (args.canRetry) {
                setPositiveButton(R.string.retry) { _, _ -> dismissWith(RESULT.Retry) }
            }
            setNegativeButton(R.string.cancel) { _, _ -> dismissWith(RESULT.Cancel) }
            create()
        }
    }

    private fun dismissWith(result: RESULT) {
        findNavController().popBackStack()
        // The key must match the request string that the caller passed to
        // onPaymentConfigurationErrorListener.
        setFragmentResult(args.request, bundleOf(RESULT_KEY to result))
        dismiss()
    }
}

/**
 * Both the dialog and the listener use this key, so the result is written and read under the same
 * bundle entry.
 */
private const val RESULT_KEY = "PaymentConfigurationErrorDialog.RESULT"

internal fun Fragment.onPaymentConfigurationErrorListener(
    request: String,
    function: (Boolean) -> Unit
){
    setFragmentResultListener(request){ _, bundle ->
        when(bundle.getSerializable(RESULT_KEY) as RESULT){
            RESULT.Retry -> function(true)
            RESULT.Cancel -> function(false)
        }
    }
}
