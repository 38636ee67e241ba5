/*
 * Lets the user pick a two-factor setup method and hands each tap to a view model. The view model
 * is built from the auth methods carried in the fragment arguments. It sends back a view state
 * that decides which method rows show, whether they can be tapped, a loading spinner, an error
 * banner and a confirmation dialog. Navigation events from the view model go to the host activity
 * through SignInTwoFactorVerificationCallbacks. The fragment also receives the dialog's button and
 * cancel callbacks and forwards them to the view model.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorMethodFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorMethodViewState
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

internal class TwoFactorSetupMethodsFragment(
    twoFactorMethodsViewModelFactory: TwoFactorSetupMethodsViewModel.Factory,
) : Fragment(R.layout.two_factor_method_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read lazily from the arguments bundle. If the parcelable under this key is missing or of
     * another type, the safe cast gives null and the !! throws on first access.
     */
    internal val args: TwoFactorDestinations.TwoFactorMethodScreen.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TwoFactorDestinations.TwoFactorMethodScreen.Args)!!
    }

    private val views by viewBindings(TwoFactorMethodFragmentBinding::bind)
    /**
     * Creating the view model reads args, so the arguments bundle must be set before the view
     * model is first used.
     */
    private val viewModel by viewModels<TwoFactorSetupMethodsViewModel> {
        twoFactorMethodsViewModelFactory.create(args.authMethods)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(views) {
            containerVoiceText.setOnClickListener { viewModel.onVoiceTextClicked() }
            containerEmail.setOnClickListener { viewModel.onEmailClicked() }
            containerAuthy.setOnClickListener { viewModel.onAuthyClicked() }
            containerAuthenticator.setOnClickListener { viewModel.onAuthenticatorClicked() }
            containerSymantecVip.setOnClickListener { viewModel.onSymantecVipClicked() }
            errorBanner.setOnErrorActionListener { viewModel.onErrorAcknowledged() }
        }

        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)

        // The activity is cast with as?, so if it does not implement the callbacks, the event is
        // silently dropped.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorNeedsHighRiskAuth()
        }

        viewModel.navigateToUnauthorizedUser.observe(viewLifecycleOwner) {
            (requireActivity() as? SignInTwoFactorVerificationCallbacks)?.onTwoFactorUserUnAuthorized()
        }
    }

    private fun render(viewState: TwoFactorMethodViewState) {
        with(views) {
            containerAuthenticator.isVisible = viewState.shouldShowAuthenticatorApp
            containerAuthy.isVisible = viewState.shouldShowAuthy
            containerEmail.isVisible = viewState.shouldShowEmail
            containerVoiceText.isVisible = viewState.shouldShowVoiceOrText
            containerSymantecVip.isVisible = viewState.shouldShowSymantec

            // While a load is in progress, all five rows are disabled, so no second method can be
            // chosen until it ends.
            containerAuthenticator.isEnabled = !viewState.authenticatorLoading
            containerAuthy.isEnabled = !viewState.authenticatorLoading
            containerEmail.isEnabled = !viewState.authenticatorLoading
            containerVoiceText.isEnabled = !viewState.authenticatorLoading
            containerSymantecVip.isEnabled = !viewState.authenticatorLoading

            // isInvisible keeps the layout space, so the icon and spinner swap places without
            // shifting the row.
            imgAuthenticator.isInvisible = viewState.authenticatorLoading
            authenticatorLoading.isInvisible = !viewState.authenticatorLoading

            // showErrorBanner holds a string resource id, and the banner is visible exactly when
            // that id is non-null.
            errorBanner.isVisible = viewState.showErrorBanner != null
            viewState.showErrorBanner?.let {
                errorBanner.showError(getString(it))
            }

            // Only the second element of the dialog pair is rendered, always under the same tag.
            renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG_TAG)
        }
    }

    /**
     * The tag is ignored because this screen uses only one dialog tag.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    companion object {
        val CONFIRMATION_DIALOG_TAG = "dialogTag"
    }
}
