/*
 * Lets the user edit an account email address, with validation and state handled by
 * EditEmailViewModel and this fragment only binding views to it. Text edits and save clicks go to
 * the view model, and the fragment renders its view state, snackbars, error dialog and navigation
 * events. When the view model asks for high-risk authorization, the fragment resets a
 * HighRiskAuthorizationViewModel shared across the edit-email graph, then reacts to its state by
 * opening the authorization screen or leaving this one. Dialog callbacks and back/up presses are
 * routed back to the edit view model, and onResume/onPause set and restore the host activity's
 * toolbar, background and drawer state.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentEditEmailBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.email.EditEmailViewModel
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import com.welnemex.android.settings.presentation.email.submitEnabled

/**
 * Takes its view-model factory as a constructor argument, so the fragment must be created by a
 * FragmentFactory rather than the default no-argument constructor.
 */
class EditEmailFragment(
    val factory: EditEmailViewModelFactory
) : Fragment(R.layout.fragment_edit_email),
    NavigationOverride,
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Scoped to this fragment and built lazily through factory.create() on first access, which
     * happens in onViewCreated.
     */
    private val viewModel by viewModels<EditEmailViewModel> { factory.create() }

    // Shared across the edit email navigation graph
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
        SettingsDestinations.EditEmailFlow.id
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEditEmailBinding.bind(view)

        binding.emailEditingSave.setOnButtonClickListener {
            viewModel.onSave()
        }

        binding.emailEditingInput.addAfterTextChangedListener {
            viewModel.onEmailUpdated(it.toString())
        }

        // The high-risk view model outlives this screen because it is scoped to the whole
        // edit-email graph, so it is reset each time the edit view model asks for authorization.
        // This observer uses the view lifecycle as owner, so only one is active per view.
        viewModel.needsHighRiskAuth.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }

        // Navigation events emitted by the view model, including those triggered by navigateBack
        // and navigateUp below, are handled through this fragment.
        viewModel.navigation.observeWith(this)

        viewModel.showSuccessSnackbar.observeNonNull(viewLifecycleOwner) { text ->
            renderSuccessSnackbar(binding.root, text)
        }

        // Opens the shared success screen configured as a pending-change confirmation instead of
        // completing the edit in place.
        viewModel.navigateToPendingSuccess.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(
                SettingsDestinations.EditEmailFlow.EditEmail.toSuccess,
                pendingSuccessArgs()
            )
        }

        // While submitting, the save button shows progress, the input is disabled, the drawer is
        // locked and the keyboard is hidden; all of these are reverted when submitting becomes
        // false.
        viewModel.viewState.observe(viewLifecycleOwner) { vs ->
            binding.emailEditingInput.setTextIfChangedAndSetCursorAtEnd(vs.email)

            binding.emailEditingSave.setButtonEnabled(vs.submitEnabled())
            binding.emailEditingSave.showProgress(vs.submitting)
            binding.emailEditingInput.isEnabled = !vs.submitting

            // The dialog is identified by TAG_ERROR; its button and cancel events come back
            // through onDialogClicked and onDialogCancelled.
            renderConfirmationDialog(vs.errorDialog, TAG_ERROR)

            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(vs.submitting)
            if (vs.submitting) {
                ViewUtil.hideKeyboard(binding.root)
            }
        }

        // NEEDS_CHECKED opens the authorization screen and passes this graph's id so that it uses
        // the same shared view model instance; CANCELLED or UNAUTHORIZED pop this screen off the
        // back stack, and any other state is ignored.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when (it) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> findNavController().safeNavigate(
                    SettingsDestinations.EditEmailFlow.EditEmail.toHighRiskAuthorization,
                    HighRiskDestinations.Authorization.Args(scopedNavigationGraphId = SettingsDestinations.EditEmailFlow.id)
                )
                HighRiskAuthorizationState.CANCELLED,
                HighRiskAuthorizationState.UNAUTHORIZED -> findNavController().popBackStack()
                else -> Unit
            }
        }
    }

    /**
     * Cancelling the dialog is reported as a dismissal so the view model can clear errorDialog
     * from its state.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * Back and up are not handled by the navigation component directly; the view model decides and
     * emits the resulting navigation event.
     */
    override fun navigateBack() = viewModel.onNavigateBack()
    override fun navigateUp() = viewModel.onNavigateUp()

    /**
     * Each cast requires the host activity to implement the matching callback interface, otherwise
     * a ClassCastException is thrown.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            configuration = ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit),
                navigationIcon = NavigationIcon.UpArrow
            )
        )

        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()

        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.Settings
        )
    }

    /**
     * The view-state observer may have locked the drawer during a submit, so it is unlocked here
     * to avoid leaving it locked after this screen is paused.
     */
    override fun onPause() {
        (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(false)
        ViewUtil.hideKeyboard(requireView())
        super.onPause()
    }

    /**
     * Builds the success-screen arguments: titles and messages come from string resources, and the
     * single OK button navigates back.
     */
    private fun pendingSuccessArgs(): CommonDestinations.Success.Args {
        return CommonDestinations.Success.Args(
            configuration = SuccessViewConfiguration(
                title = getString(R.string.pending_email_change),
                primaryButtonText = getString(R.string.ok),
                primaryMessage = getString(R.string.your_change_is_queued_and_will_be_processed_message)
            ),
            primaryNavigation = SuccessNavigation.Back,
            styling = SuccessViewStyling(
                screenTitle = getString(R.string.profile),
                headerImage = R.drawable.graphic_generic_confirmation,
                headerColor = R.attr.body_text_secondary_color,
                headerIcon = R.drawable.icon_timeout_24dp,
                headerIconColor = R.attr.primary_content_background_color,
                headerIconBackgroundColor = R.attr.body_text_secondary_color
            )
        )
    }

    companion object {
        /**
         * Tag under which the error dialog is shown and recognised.
         */
        private const val TAG_ERROR = "TAG_ERROR"
    }
}
