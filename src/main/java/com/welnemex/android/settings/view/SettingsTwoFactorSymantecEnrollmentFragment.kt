/*
 * Runs a screen for enrolling a two-factor credential ID. Text input and button clicks go to the
 * enrollment view model, which publishes a view state that render() applies to the input, the
 * verify button and a confirmation dialog. A high-risk authorization view model is scoped to the
 * navigation graph and shared with the authorization destination: it is reset whenever the
 * enrollment view model asks for high-risk authorization, and its state decides whether to
 * navigate there or pop back. Dialog clicks and cancels come back through the Callbacks interface
 * and go on to the view model.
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
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorSymantecEnrollmentFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewState

/**
 * The factory is a constructor parameter, so Android cannot rebuild this fragment with its
 * no-argument constructor; it must be created through a FragmentFactory that supplies it.
 */
class SettingsTwoFactorSymantecEnrollmentFragment(
    factory: SettingsTwoFactorSymantecEnrollmentViewModel.Factory
) : Fragment(R.layout.settings_two_factor_symantec_enrollment_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    val views: SettingsTwoFactorSymantecEnrollmentFragmentBinding by viewBindings(
        SettingsTwoFactorSymantecEnrollmentFragmentBinding::bind
    )

    // Navigation args are stored as a single parcelable in the fragment arguments
    private val args: SettingsDestinations.TwoFactorSymantecEnrollment.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? SettingsDestinations.TwoFactorSymantecEnrollment.Args)!!
    }

    /**
     * Building the view model first reads args, which throws through the !! if the arguments lack
     * the parcelable or it has another type.
     */
    val viewModel: SettingsTwoFactorSymantecEnrollmentViewModel by viewModels {
        factory.create(args.isEnrolledSymantec)
    }

    /**
     * Scoping to the enrollment destination's graph id means the authorization screen reached from
     * here works on this same instance, so its result shows up in the observer below.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by
        navGraphViewModels(SettingsDestinations.TwoFactorSymantecEnrollment.id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.verifyButton.setOnButtonClickListener { viewModel.onVerifySymantecClicked() }
        views.credentialIdInput.addAfterTextChangedListenerWithString {
            viewModel.setCredentialId(it)
        }
        views.helpButton.setOnClickListener {
            viewModel.onHelpClicked()
        }
        viewModel.callInstitution.observeNonNull(
            viewLifecycleOwner
        ) {
            requireContext().callPhoneNumber(it)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
        // Clears the shared authorization state on each high-risk request, so the state observer
        // acts on the state that follows rather than on an earlier result.
        viewModel.navigateToHighRisk.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when (it) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    // Passes this destination's id so the authorization screen uses the same
                    // graph-scoped view model.
                    findNavController().safeNavigate(
                        SettingsDestinations.TwoFactorSymantecEnrollment.toHighRisk,
                        HighRiskDestinations.Authorization.Args(
                            SettingsDestinations.TwoFactorSymantecEnrollment.id
                        )
                    )
                }
                // A refused or cancelled authorization leaves the enrollment screen; every other
                // state is ignored here.
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> {
                    findNavController().popBackStack()
                }
                else -> {}
            }
        }
        // The safe cast means a host activity without this interface quietly ignores the event,
        // unlike the hard casts in onResume.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)?.onTwoFactorUnauthorizedUser()
        }
    }

    /**
     * These casts throw ClassCastException if the host activity does not implement all three
     * callback interfaces.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.symantec_vip),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }

    /**
     * Text typed into the input reaches setCredentialId and returns here in the next state, so the
     * text is written back only through setTextIfChanged.
     */
    private fun render(viewState: SettingsTwoFactorSymantecEnrollmentViewState) {
        views.verifyButton.setButtonEnabled(viewState.isVerifyEnabled)
        views.verifyButton.showProgress(viewState.loading)
        views.credentialIdInput.setTextIfChanged(viewState.credentialId)
        // inputError holds a string resource id; error display is enabled before the message is
        // set and cleared before it is disabled.
        viewState.inputError?.let {
            views.credentialIdContainer.isErrorEnabled = true
            views.credentialIdContainer.setErrorIfChanged(getString(it))
        } ?: run {
            views.credentialIdContainer.setErrorIfChanged(null)
            views.credentialIdContainer.isErrorEnabled = false
        }

        // Only the second element of the dialog pair is rendered, always under the one tag
        // CONFIRMATION_DIALOG.
        renderConfirmationDialog(viewState.dialog?.second, CONFIRMATION_DIALOG)
    }

    /**
     * The tag is ignored because this fragment shows just one dialog tag.
     */
    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
