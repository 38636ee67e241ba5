/*
 * Shows a screen where the user picks how a two-factor code is delivered: text, phone call or the
 * Authy app. Most clicks go straight to the view model, which holds the selection, loading and
 * error state. The fragment only redraws from each view state and reacts to the view model's
 * one-off streams. The view model is built lazily from the navigation arguments, so they must be
 * in the fragment arguments before viewModel is first read. Confirmation dialog results come back
 * through the dialog callbacks and are passed on unchanged.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorAuthyMethodsFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.launchAuthyAppDownload
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * The factory is a constructor parameter, so Android can only recreate this fragment through a
 * fragment factory that supplies it.
 */
class TwoFactorAuthyDeliveryMethodsFragment(
    factory: TwoFactorAuthyDeliveryMethodsViewModel.Factory
) : Fragment(R.layout.two_factor_authy_methods_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    val views: TwoFactorAuthyMethodsFragmentBinding by viewBindings(TwoFactorAuthyMethodsFragmentBinding::bind)

    // Navigation args are stored as a single parcelable in the fragment arguments.
    val args: TwoFactorDestinations.TwoFactorAuthyMethodSelection.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TwoFactorDestinations.TwoFactorAuthyMethodSelection.Args)!!
    }

    /**
     * This lambda runs only when no view model exists yet for this fragment, so args are read at
     * that point; a missing or wrong-typed Args parcelable makes the !! in args throw here.
     */
    val viewModel: TwoFactorAuthyDeliveryMethodsViewModel by viewModels {
        factory.create(args.email, args.phoneNumber, args.countryCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(views) {
        super.onViewCreated(view, savedInstanceState)

        header.setOnNavigateUpListener(viewModel::onUpClicked)
        containerText.setOnClickListener { viewModel.onTextClicked() }
        containerPhoneCall.setOnClickListener { viewModel.onPhoneCallClicked() }
        containerAuthy.setOnClickListener { viewModel.onAuthyClicked() }
        // The Authy download link opens straight from the fragment and does not go through the
        // view model.
        downloadAuthy.setOnClickListener { requireContext().launchAuthyAppDownload() }
        needHelpButton.setOnClickListener { viewModel.onHelpClicked() }
        nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        viewModel.navigation.observeWith(this@TwoFactorAuthyDeliveryMethodsFragment)
        viewModel.callInstitution.observe(viewLifecycleOwner) { requireContext().callPhoneNumber(it) }

        // If the host activity does not implement the callbacks, the safe cast yields null and the
        // event is dropped.
        viewModel.navigateOnHighRiskError.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }
        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    private fun render(viewState: TwoFactorAuthyDeliveryMethodsViewState) = with(views) {
        // Both the phone-call and text rows show the same displayPhoneNumber.
        phoneCallRadioButton.isChecked = viewState.isPhoneSelected
        phoneCallSubtext.setText(viewState.displayPhoneNumber)
        smsRadioButton.isChecked = viewState.isTextSelected
        smsSubtext.setText(viewState.displayPhoneNumber)
        authyRadioButton.isChecked = viewState.isAuthySelected
        nextButton.isButtonEnabled = viewState.isNextEnabled
        nextButton.showProgress(viewState.loading)

        // showErrorBanner holds a string resource id; null hides the banner, and any other value
        // shows it with that message.
        errorBanner.visibility = if (viewState.showErrorBanner != null) View.VISIBLE else View.GONE
        viewState.showErrorBanner?.let { errorBanner.showError(getString(it)) }

        // Only the second element of the dialog pair is rendered, always under the
        // CONFIRMATION_DIALOG tag.
        renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this screen shows only the one confirmation dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "authyMethodsConfirmationDialog"
    }
}
