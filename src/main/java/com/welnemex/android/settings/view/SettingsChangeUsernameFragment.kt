/*
 * A settings screen where the user types a new username and submits it, with confirmation,
 * progress and high-risk authorization steps. Edits and clicks go to
 * SettingsChangeUsernameViewModel, and each viewState it emits is drawn back onto the views, the
 * rules list and the dialogs. When the view model emits promptHighRiskAuth, reset() is called on a
 * HighRiskAuthorizationViewModel shared across the change-username navigation graph. That view
 * model's state then either opens the authorization destination or pops this screen. Button
 * presses from the confirmation dialog are passed on to the view model.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsChangeUsernameBinding
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.presentation.CredentialRulesController
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewState
import com.google.android.material.textfield.TextInputLayout

/**
 * The factory comes in through the constructor and is used by viewModels only when viewModel is
 * first read.
 */
class SettingsChangeUsernameFragment(
    val factory: SettingsChangeUsernameViewModelFactory
) : Fragment(R.layout.fragment_settings_change_username), ViewStateConfirmationDialogFragment.Callbacks {
    val viewModel: SettingsChangeUsernameViewModel by viewModels { factory.create() }
    /**
     * Scoped to the ChangeUsernameProcess graph, so the authorization destination opened from here
     * can share this instance and its state is observed back here.
     */
    private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
        SettingsDestinations.ChangeUsernameProcess.id
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSettingsChangeUsernameBinding.bind(view)
        // The controller's adapter is attached to the rules list once; later updates go only
        // through its rules property in the viewState observer.
        val rulesController = CredentialRulesController().apply {
            binding.usernameRules.layoutManager = LinearLayoutManager(context)
            binding.usernameRules.adapter = adapter
        }

        binding.submit.setOnButtonClickListener { viewModel.onSaveClicked() }
        binding.usernameRulesToggle.setOnClickListener { viewModel.onRulesToggled() }
        // The field is seeded before the text listener is added, so this setText is not reported
        // back as a user edit.
        binding.newUsernameEditText.setText(viewModel.viewState.value.username)
        binding.newUsernameEditText.addAfterTextChangedListener { viewModel.onUsernameUpdated(it.toString()) }
        // The keyboard Done action submits exactly as the save button does.
        binding.newUsernameEditText.setIMEActionDoneListener { viewModel.onSaveClicked() }

        viewModel.navigation.observeWith(this)
        viewModel.showSuccess.observe(viewLifecycleOwner) {
            renderSuccessSnackbar(binding.root, R.string.change_username_success)
        }
        // Every emitted state redraws the whole screen, and the rules, confirmation dialog and
        // progress dialog all come from that same state.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(binding, it)
            rulesController.rules = it.usernameRules

            // Only the second element of the dialog pair is rendered; a null dialog passes null
            // under the CONFIRMATION_DIALOG tag.
            renderConfirmationDialog(
                it.dialog?.second,
                CONFIRMATION_DIALOG,
            )
            // The progress dialog gets the saving text only while isSubmitting is true, otherwise
            // null under PROGRESS_DIALOG.
            renderProgressDialog(
                if (it.isSubmitting) R.string.saving_ellipses else null,
                PROGRESS_DIALOG
            )
        }

        viewModel.promptHighRiskAuth.observe(viewLifecycleOwner) { highRiskAuthorizationViewModel.reset() }
        // NEEDS_CHECKED opens authorization with this graph's id as its argument, UNAUTHORIZED or
        // CANCELLED leaves the screen, and any other state does nothing here.
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
            when (it) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    findNavController().safeNavigate(
                        SettingsDestinations.ChangeUsernameProcess.ChangeUsername.toHighRisk,
                        HighRiskDestinations.Authorization.Args(SettingsDestinations.ChangeUsernameProcess.id)
                    )
                }

                HighRiskAuthorizationState.UNAUTHORIZED, HighRiskAuthorizationState.CANCELLED -> {
                    findNavController().popBackStack()
                }

                else -> {}
            }
        }
    }

    /**
     * The tag is ignored, so every dialog cancellation reaches the view model in the same way.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    /**
     * These casts assume the host activity implements each callback interface; otherwise a
     * ClassCastException is thrown. The toolbar title formats change_arg with the themed username
     * hint.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            configuration = ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.change_arg, requireContext().getStringFromAttr(R.attr.username_input_field_hint)),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen stops being in front.
        ViewUtil.hideKeyboard(view)
    }

    private fun render(binding: FragmentSettingsChangeUsernameBinding, viewState: SettingsChangeUsernameViewState) {
        binding.usernameRules.isVisible = viewState.showingUsernameRules
        binding.submit.setButtonEnabled(viewState.submitEnabled)
        binding.submit.showProgress(viewState.isSubmitting)
        binding.usernameRulesToggle.isGone = !viewState.toggleVisible
        binding.usernameRulesToggle.setText(
            if (viewState.showingUsernameRules) {
                R.string.hide_rules
            } else {
                R.string.show_rules
            }
        )

        // The state echoes each keystroke sent through onUsernameUpdated, so the field is
        // rewritten only when its text differs.
        binding.newUsernameEditText.setTextIfChangedAndSetCursorAtEnd(viewState.username)
        binding.newUsernameLayout.hint =
            if (viewState.isValidatingUsername) {
                getString(R.string.validating)
            } else {
                requireContext().getStringFromAttr(R.attr.username_input_field_hint)
            }
        // Several errors are shown one per line; an empty list gives an empty string, which
        // configureTextInput treats as no error.
        binding.newUsernameLayout.setErrorIfChanged(viewState.usernameErrors.joinToString("\n"))

        binding.newUsernameLayout.configureTextInput()
    }

    /**
     * Works from the error already set: null or empty picks the normal label style and turns error
     * display off, so "" gives TextLabel and false, while "Too short" gives ErrorLabel and true.
     */
    private fun TextInputLayout.configureTextInput() {
        val themeId = when {
            error?.isEmpty() != false -> R.style.AppTheme_TextLabel_Small
            else -> R.style.AppTheme_ErrorLabel_Small
        }
        setHintTextAppearance(themeId)
        isErrorEnabled = error?.isEmpty() == false
    }

    companion object {
        /**
         * Tags that tell the confirmation dialog and the progress dialog apart when they are
         * rendered.
         */
        private const val CONFIRMATION_DIALOG = "ConfirmationDialog"
        private const val PROGRESS_DIALOG = "ProgressDialog"
    }
}
