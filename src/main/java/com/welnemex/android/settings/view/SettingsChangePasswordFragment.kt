/*
 * Runs the change-password screen. Text edits, the keyboard Done action, the rules toggle and the
 * submit button are all forwarded to the view model. Each view state it emits is redrawn by render
 * and also supplies the rule list to a CredentialRulesController adapter. Separate observers hand
 * a credential-storage intent to smartLockUtil, show a success snackbar and handle navigation.
 * Dialog clicks and cancels go back to the view model. onResume casts the host activity to three
 * callback interfaces, so the host must implement all of them.
 */
package com.welnemex.android.settings.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentPasswordManagementBinding
import com.welnemex.android.settings.presentation.CredentialRulesController
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModel
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewState
import com.google.android.material.textfield.TextInputLayout

internal class SettingsChangePasswordFragment(
    val factory: SettingsChangePasswordViewModelFactory,
    val smartLockUtil: SmartLockUtil
) : Fragment(R.layout.fragment_password_management),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Created lazily through factory.create() on first access and scoped to this fragment by
     * viewModels.
     */
    val viewModel: SettingsChangePasswordViewModel by viewModels { factory.create() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPasswordManagementBinding.bind(view)
        // Lives only as long as this view; the view-state observer below keeps its rules current.
        val controller = CredentialRulesController()
        binding.currentPasswordEditText.addAfterTextChangedListener {
            viewModel.onOldPasswordChanged(it.toString())
        }
        binding.newPasswordEditText.addAfterTextChangedListener {
            viewModel.onNewPasswordChanged(it.toString())
        }
        binding.newPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.submit.isButtonEnabled) {
                viewModel.onSubmitClicked()
            }
            return@setOnEditorActionListener false
        }
        binding.passwordRules.layoutManager = LinearLayoutManager(context)
        binding.passwordRules.adapter = controller.adapter
        binding.passwordRulesToggle.setOnClickListener { viewModel.onPasswordRulesToggled() }
        binding.submit.setOnButtonClickListener { viewModel.onSubmitClicked() }

        // render runs first and the rules are assigned afterwards, so the adapter always receives
        // the rules of the same state that was just drawn.
        viewModel.viewstate.observe(viewLifecycleOwner) {
            render(binding, it)
            controller.rules = it.passwordRules
        }
        viewModel.startIntentForCredentialStorage.observe(viewLifecycleOwner) {
            // A null intent is ignored. The cast requires the fragment to be attached to an
            // Activity.
            if (it != null) {
                smartLockUtil.resolveCredentialStorage(activity as Activity, it)
            }
        }
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) { //One time event
            renderSuccessSnackbar(
                view = binding.root,
                textResId = R.string.password_set
            )
        }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.change_password),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen leaves the foreground, so it does not stay open over
        // the next screen.
        ViewUtil.hideKeyboard(view)
    }

    /**
     * The tag is ignored, so a click on any dialog shown by this fragment reaches the same
     * view-model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    private fun render(binding: FragmentPasswordManagementBinding, state: SettingsChangePasswordViewState) {
        // Animates every visibility, text and hint change made in the rest of this pass.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)

        // Loading
        binding.loadingView.isVisible = state.showLoading
        binding.contentView.isVisible = !state.showLoading

        // Username
        binding.userName.text = state.usernameLabel.provideString(requireContext())

        // Old password
        binding.currentPasswordEditText.setTextIfChanged(state.oldPassword)
        // Null clears the error. The incorrect-password message appears only while
        // showOldPasswordInvalid is true.
        binding.currentPassword.setErrorIfChanged(
            if (!state.showOldPasswordInvalid) null else getString(R.string.password_incorrect)
        )
        // Must come after setErrorIfChanged, because configureTextInput reads the error that was
        // just set.
        binding.currentPassword.configureTextInput()

        // New password
        binding.newPasswordEditText.setTextIfChanged(state.newPassword)
        // Each error gets its own line, so ["Too short", "Needs a digit"] shows two lines. An
        // empty list joins to "", which configureTextInput treats as no error.
        binding.newPassword.setErrorIfChanged(state.newPasswordErrors.joinToString("\n"))
        binding.newPassword.configureTextInput()

        // Password rules
        binding.passwordRules.isVisible = state.showRulesList
        // The toggle is hidden when there are no rules, and the list's visibility follows
        // showRulesList separately.
        binding.passwordRulesToggle.isGone = state.passwordRules.isEmpty()

        // Submit
        binding.submit.setButtonEnabled(state.submitButtonEnabled)
        binding.submit.showProgress(state.showSubmitting)
        // Both inputs are locked while a submit is in progress, so the passwords cannot change
        // mid-request.
        binding.currentPassword.isEnabled = !state.showSubmitting
        binding.newPassword.isEnabled = !state.showSubmitting
        // While the new password is being validated, the hint shows the validating text in place
        // of the normal hint.
        if (state.validatingNewPassword) {
            binding.newPassword.hint = resources.getString(R.string.validating)
        } else {
            binding.newPassword.hint = resources.getString(R.string.password_new_hint)
        }
        if (state.showSubmitting) {
            ViewUtil.hideKeyboard(view)
        }

        // Dialogs
        renderConfirmationDialog(state.dialog?.second, TAG_DIALOG)
        // Passes the saving text while submitting and null otherwise.
        renderProgressDialog(if (state.showSubmitting) R.string.saving_ellipses else null, TAG_PROGRESS)
    }

    /**
     * Switches the hint style and error area together. A null or empty error uses the normal label
     * style and turns the error area off; any other text uses the error style and turns it on.
     */
    private fun TextInputLayout.configureTextInput() {
        val currentError = this.error
        if (currentError.isNullOrEmpty()) {
            setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            isErrorEnabled = false
        } else {
            setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            isErrorEnabled = true
        }
    }

    companion object {
        /**
         * Keeps the confirmation dialog and the progress dialog under separate tags in render.
         */
        private const val TAG_DIALOG = "TAG_DIALOG"
        private const val TAG_PROGRESS = "TAG_PROGRESS"
    }
}
