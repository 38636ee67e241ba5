/*
 * Collects a security code for verifying a two-step credential. Input and clicks go to a view
 * model, and its view state is rendered back onto the button, input error and confirmation dialog.
 * Observers turn the view model's events into a phone call, unauthorized-user handling, and
 * navigation to a success screen. When the view model asks for high-risk authorization, a shared
 * authorization view model is reset, and its state then sends the user to the authorization flow
 * or back out of this screen. onResume needs the host activity to implement the background, drawer
 * and toolbar callback interfaces.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.multiauth.twofactor.model.SymantecCredentialId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorSymantecVerificationFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewState

/**
 * The view model factory arrives through the constructor, so the fragment must be created by code
 * that supplies it rather than by the default no-argument instantiation.
 */
class SettingsTwoFactorSymantecVerificationFragment(
    factory: SettingsTwoFactorSymantecVerificationViewModel.Factory,
) : Fragment(R.layout.settings_two_factor_symantec_verification_fragment), ViewStateConfirmationDialogFragment.Callbacks {
    //viewmodel args
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? SettingsDestinations.TwoFactorSymantecVerification.Args)!!
    }
    /**
     * Scoped to this destination's navigation graph id, so the authorization screen given the same
     * id below shares this instance and its state.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(SettingsDestinations.TwoFactorSymantecVerification.id)
    /**
     * Built on first access from the credential id in args. Reading args throws if the bundle
     * lacks the parcelable under its key or holds another type, because the safe cast is followed
     * by !!.
     */
    val viewModel: SettingsTwoFactorSymantecVerificationViewModel by viewModels { factory.create(SymantecCredentialId(args.id)) }
    val views: SettingsTwoFactorSymantecVerificationFragmentBinding by viewBindings(SettingsTwoFactorSymantecVerificationFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ui listeners
        views.nextButton.setOnButtonClickListener {
            viewModel.onVerifyClicked()
        }
        // Every text change pushes the whole current string, so the view model always holds the
        // latest code rather than reading the field when verify is clicked.
        views.securityCodeInput.addAfterTextChangedListenerWithString {
            viewModel.setSecurityCode(it)
        }
        views.helpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }
        //observers
        viewModel.callInstitution.observeNonNull(viewLifecycleOwner) {
            // Dials whatever number the view model emits.
            requireContext().callPhoneNumber(it)
        }
        // The safe cast makes this a no-op when the activity does not implement the callback.
        viewModel.handleUnauthorizedError.observeNonNull(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
        // Each emitted state fully redraws the button, error and dialog through render.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        viewModel.navigateToSuccess.observe(viewLifecycleOwner) {
            // On success, opens the shared success screen with fixed texts and styling; its
            // primary action navigates back.
            findNavController().safeNavigate(
                SettingsDestinations.TwoFactorSymantecVerification.toSuccess,
                CommonDestinations.Success.Args(
                    configuration = SuccessViewConfiguration(
                        resources.getString(R.string.youre_all_set),
                        resources.getString(R.string.done),
                        null,
                        resources.getString(R.string.two_step_verification_setup_success_title),
                        resources.getString(com.welnemex.android.auth.R.string.symantec_two_factor_success_subtext),
                    ),
                    primaryNavigation = SuccessNavigation.Back,
                    styling = SuccessViewStyling(
                        screenTitle = resources.getString(R.string.setup),
                        headerImage = R.drawable.graphic_generic_confirmation,
                        headerColor = R.attr.body_text_completed_color,
                        headerIcon = R.drawable.icon_check_24dp,
                        headerIconColor = R.attr.body_text_completed_color,
                        headerIconBackgroundColor = R.attr.primary_content_background_color
                    )
                )
            )
        }
        //high risk authorization
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
            // Resetting lets the authorization state observed below be evaluated afresh for this
            // request.
            highRiskAuthorizationViewModel.reset()
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when (it) {
                // Passes this graph id so the authorization screen resolves the same scoped view
                // model and writes its result where this fragment observes it.
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    findNavController().safeNavigate(
                        SettingsDestinations.TwoFactorSymantecVerification.toHighRisk,
                        HighRiskDestinations.Authorization.Args(
                            scopedNavigationGraphId = SettingsDestinations.TwoFactorSymantecVerification.id,
                        )
                    )
                }
                // A denied or cancelled authorization leaves this screen; every other state is
                // ignored.
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> {
                    findNavController().popBackStack()
                }
                else -> {/*Do nothing*/
                }
            }
        }
    }

    private fun render(viewState: SettingsTwoFactorSymantecVerificationViewState) {
        views.nextButton.setButtonEnabled(viewState.isNextEnabled)
        views.nextButton.showProgress(viewState.loading)
        // inputError is a string resource id. On clear, the message is removed before the error
        // area is disabled; on show, the area is enabled before the message is set.
        if (viewState.inputError == null) {
            views.securityCodeContainer.setErrorIfChanged(null)
            views.securityCodeContainer.isErrorEnabled = false
        } else {
            views.securityCodeContainer.isErrorEnabled = true
            views.securityCodeContainer.setErrorIfChanged(getString(viewState.inputError))
        }
        // Only the second element of the dialog pair is rendered, always under the single
        // CONFIRMATION_DIALOG tag.
        renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this screen shows dialogs under one tag only, so every click is
     * forwarded.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * These casts are unchecked, so a host activity missing any of the three interfaces throws
     * here, unlike the safe cast used for the unauthorized callback.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.symantec_vip),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
    }

    companion object {
        /**
         * Shared by render and the dialog callbacks to identify the one confirmation dialog.
         */
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
