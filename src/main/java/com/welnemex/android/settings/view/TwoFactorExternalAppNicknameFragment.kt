/*
 * Lets the user type a nickname for an external two-factor app and submit it. Each edit goes to
 * the nickname view model, and its view state is drawn back onto the text field, the Next button,
 * its progress indicator and a confirmation dialog. A high-risk authorization view model, scoped
 * to this screen's navigation graph entry, is shared with the authorization flow. When the
 * nickname view model asks for high-risk authorization, the fragment resets that shared state. The
 * fragment then leaves it to the state observer to open the authorization screen or go back.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.TwoFactorExternalAppNicknameFragmentBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewState

/**
 * The factory comes in through the constructor, so the hosting FragmentFactory has to supply it,
 * including when the fragment is recreated.
 */
class TwoFactorExternalAppNicknameFragment(
    factory: TwoFactorExternalAppNicknameViewModel.Factory
) : Fragment(R.layout.two_factor_external_app_nickname_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: TwoFactorExternalAppNicknameViewModel by viewModels { factory.create() }
    /**
     * Scoping to the TwoFactorAppNickname graph id keeps one instance alive while that back stack
     * entry exists, so its state outlives a trip to the authorization screen.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by
    navGraphViewModels(SettingsDestinations.TwoFactorAppNickname.id)

    val views by viewBindings(
        TwoFactorExternalAppNicknameFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every edit goes to the view model, and the resulting nickname comes back to the field
        // through render.
        views.nicknameEditText.addAfterTextChangedListenerWithString { viewModel.setNickname(it) }
        views.nextButton.setOnButtonClickListener { viewModel.onNextClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(
            viewLifecycleOwner
        ) { highRiskAuthState ->
            when (highRiskAuthState) {
                // Passes this destination's id, the same id the shared view model is scoped to.
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    SettingsDestinations.TwoFactorAppNickname.toHighRisk,
                    HighRiskDestinations.Authorization.Args(
                        SettingsDestinations.TwoFactorAppNickname.id
                    ),
                )
                // A refused or cancelled authorization leaves the screen. Any other state leaves
                // the screen as it is.
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()
                else -> {}
            }
        }
        viewModel.navigation.observeWith(this)
        // This handler does not navigate. Opening the authorization screen happens only through
        // the state observer above.
        viewModel.navigateToHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
        // Uses a safe cast, so if the activity does not implement the callback, nothing happens.
        viewModel.navigateToUserUnauthorized.observe(viewLifecycleOwner) {
            (requireActivity() as? TwoFactorUnauthorizedUserCallback)
                ?.onTwoFactorUnauthorizedUser()
        }
    }

    private fun render(viewState: TwoFactorExternalAppNicknameViewState) = with(views) {
        nextButton.setButtonEnabled(viewState.isNextEnabled)
        nicknameEditText.setTextIfChanged(viewState.nickname)
        nextButton.showProgress(viewState.loading)
        // Uses CONFIRMATION_DIALOG as the tag. Both dialog callbacks below ignore the tag they
        // receive.
        renderConfirmationDialog(viewState.dialog, CONFIRMATION_DIALOG)
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Unlike the safe cast in onViewCreated, these are hard casts. An activity missing any of the
     * three interfaces throws ClassCastException. Because this runs on every resume, coming back
     * from the authorization screen applies the background, drawer and toolbar again.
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
                    title = R.string.setup.asStringProvider(),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
    }

    companion object {
        const val CONFIRMATION_DIALOG = "confirmationDialog"
    }
}
