/*
 * Shows the confirmation screen after two-step verification setup and hands control back to the
 * host activity. The screen arguments are unpacked on first use. The success view's subtext
 * depends on the verify method and, for OTP, on the delivery method. Tapping the primary button
 * passes the username to the activity, but only if the activity implements
 * SignInTwoFactorVerificationCallbacks.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorSuccessFragmentBinding
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.primaryButton
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.VerifyAuthMethod

internal class TwoFactorSuccessFragment : Fragment(R.layout.two_factor_success_fragment) {

    // Screen arguments are read lazily from the parcelable stored in the fragment arguments
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TwoFactorDestinations.TwoFactorSuccessScreen.Args)!!
    }
    /**
     * The binding is only read inside onViewCreated, after the layout passed to the constructor
     * has been inflated.
     */
    private val views by viewBindings(TwoFactorSuccessFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireContext()) {
            views.successView.populate(
                SuccessViewConfiguration.Builder(
                    getString(R.string.youre_all_set),
                    getString(R.string.done)
                )
                    .withPrimaryMessage(getString(R.string.two_step_verification_setup_success_title))
                    .withSecondaryMessage(getSubtextWithVerifyMethod(args.verifyAuthMethod, args.deliveryMethod))
                    .build()
            )

            // If the host activity does not implement the callbacks, the cast yields null and the
            // click does nothing.
            views.successView.primaryButton.setOnClickListener {
                (requireActivity() as? SignInTwoFactorVerificationCallbacks)
                    ?.onTwoFactorVerificationComplete(args.username)
            }
        }
    }

    /**
     * This when is used as an expression with no else branch, so a new VerifyAuthMethod value will
     * not compile until it gets a branch here.
     */
    private fun getSubtextWithVerifyMethod(verifyMethod: VerifyAuthMethod, deliveryMethod: DeliveryMethod?): String {
        return when (verifyMethod) {
            VerifyAuthMethod.OTP -> {
                // A null or unlisted delivery method falls back to a default phrase. For example,
                // DeliveryMethod.SMS selects the text message string.
                val deliveryMethodString = when (deliveryMethod) {
                    DeliveryMethod.SMS -> getString(R.string.text_message)
                    DeliveryMethod.VOICE -> getString(R.string.phone_call)
                    else -> getString(R.string.phone_default_two_factor_success_subtext)
                }
                // The chosen phrase fills the format argument of the shared phone subtext string.
                getString(R.string.phone_two_factor_success_subtext, deliveryMethodString)
            }
            VerifyAuthMethod.EMAIL -> getString(R.string.email_two_factor_success_subtext)
            VerifyAuthMethod.AUTHY -> getString(R.string.authy_two_factor_success_subtext)
            VerifyAuthMethod.TOTP -> getString(R.string.authenticator_app_two_factor_success_subtext)
            VerifyAuthMethod.SYMANTEC_VIP -> getString(R.string.symantec_two_factor_success_subtext)
        }
    }
}
