/*
 * Shows the password reset step of account recovery, using a view model held by the host activity.
 * Input flows one way: typing, the keyboard Done action, the update button, the rules toggle and
 * the error banner all call the view model. Each state it publishes is drawn by updateDisplay.
 * Views and listeners are all bound in onViewCreated before observation starts, so the first state
 * finds every reference assigned. The state's case decides whether the loading panel, the editing
 * panel or neither is visible.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.widget.ProgressView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.password.PasswordManagementViewState
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewState
import com.welnemex.grip.user.enrollment.CredentialsRulesController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class RecoveryPasswordResetFragment : BaseFragment() {

    companion object {
        fun newInstance() = RecoveryPasswordResetFragment()
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * The model is kept in the activity's ViewModelStore, so other fragments of that activity get
     * the same instance; the factory lambda runs only when none exists yet, which needs inject to
     * have filled viewModelFactory first.
     */
    private val viewModelDelegate = createViewModelLazy(
        SignInViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory.create() }
    )
    /**
     * Resolved lazily on first access and typed as the password management view model, which
     * limits this fragment to those calls.
     */
    private val viewModel: SignInPasswordManagementViewModel
        get() = viewModelDelegate.value

    //region View references
    lateinit var container: ViewGroup
    lateinit var loading: ProgressView
    lateinit var editing: View
    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var userNameText: TextView
    lateinit var passwordLayout: TextInputLayout
    lateinit var passwordText: TextInputEditText
    lateinit var update: BodyFooterButtonView
    lateinit var passwordRulesToggle: View
    lateinit var passwordRulesView: RecyclerView
    lateinit var passwordRulesController: CredentialsRulesController
    //endregion

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_recovery_password_reset,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)
        loading = view.findViewById(R.id.loading)
        editing = view.findViewById(R.id.editing)

        header = view.findViewById(R.id.header)

        errorBanner = view.findViewById(R.id.error_banner)
        // The banner's action only reports the acknowledgement; the banner hides when a later
        // state has showingGenericError false.
        errorBanner.setOnErrorActionListener(viewModel::onErrorAcknowledged)

        userNameText = view.findViewById(R.id.user_name)

        passwordLayout = view.findViewById(R.id.new_password)
        passwordText = view.findViewById(R.id.new_password_edit_text)
        // Every edit is sent to the view model, and updateDisplay writes the state's newPassword
        // back into this field, so the view model's value is what the field ends up showing.
        passwordText.addAfterTextChangedListener { viewModel.onNewPasswordUpdated(it.toString()) }
        // Done on the keyboard and the update button make the same submit call.
        passwordText.setIMEActionDoneListener { viewModel.onSubmitPasswordClicked() }

        update = view.findViewById(R.id.update)
        update.setOnButtonClickListener { viewModel.onSubmitPasswordClicked() }

        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        passwordRulesToggle.setOnClickListener { viewModel.onPasswordRulesToggled() }

        passwordRulesView = view.findViewById(R.id.password_rules)
        // A fresh controller is made for each view, and its adapter backs the rules list; each
        // editing state assigns its rules to this controller.
        passwordRulesController = CredentialsRulesController()
        passwordRulesView.layoutManager = LinearLayoutManager(requireContext())
        passwordRulesView.adapter = passwordRulesController.adapter

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateDisplay)
    }

    //region Display updates
    private fun updateDisplay(viewStateHolder: SignInPasswordManagementViewState) {
        // Animates the visibility and layout changes made below within container.
        TransitionManager.beginDelayedTransition(container)

        when (val viewState = viewStateHolder.passwordManagementState) {
            is PasswordManagementViewState.Loading -> {
                loading.isVisible = true
                editing.isVisible = false
            }
            is PasswordManagementViewState.Editing -> {
                loading.isVisible = false
                editing.isVisible = true

                val userNameLabel = viewState.userNameLabel
                userNameText.text = userNameLabel.provideString(requireContext())

                passwordText.setTextIfChangedAndSetCursorAtEnd(viewState.newPassword)
                val errors = viewState.newPasswordErrors
                // Errors are shown one per line; an empty list joins to "", which
                // configureTextLayout treats as no error.
                passwordLayout.setErrorIfChanged(errors.joinToString("\n"))
                // Must follow setErrorIfChanged, because it reads back the error just set on the
                // layout.
                configureTextLayout(passwordLayout)

                passwordRulesController.rules = viewState.passwordRules
                passwordRulesToggle.isVisible = viewState.isShowingPasswordRulesButton
                passwordRulesView.isVisible = viewState.isShowingPasswordRules

                update.setButtonEnabled(viewState.submitButtonEnabledForRecovery())
                update.showProgress(viewState.isSubmitting)
                // The field is locked while a submit is in progress, and the button shows progress
                // instead.
                passwordLayout.isEnabled = !viewState.isSubmitting
                // While the password is being validated the hint shows the validating text in
                // place of the usual new-password hint.
                passwordLayout.hint = if (viewState.isValidating) {
                    resources.getString(R.string.validating)
                } else {
                    resources.getString(R.string.password_new_hint)
                }

                if (viewState.showingGenericError) {
                    errorBanner.showError(getGenericErrorMessage(), animate = false)
                } else {
                    errorBanner.hideError(animate = false)
                }

                if (viewState.isSubmitting) {
                    // Runs on every submitting state drawn, not only the first, so the keyboard
                    // stays hidden throughout a submit.
                    ViewUtil.hideKeyboard(container)
                }
            }
            is PasswordManagementViewState.Finished -> {
                // Finished hides both panels, leaving the fragment with nothing visible of its
                // own.
                loading.isVisible = false
                editing.isVisible = false
            }
        }
    }
    //endregion

    //region Layout Helpers
    private fun configureTextLayout(textInput: TextInputLayout) {
        // With the error "Too short" the hint takes the error style and the error slot is enabled;
        // with "" or null it takes the small label style and the slot is disabled, so no empty
        // space stays reserved for an error.
        val error = textInput.error
        if (error.isNullOrEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }
    //endregion

    private fun getGenericErrorMessage(): String =
        resources.getString(R.string.oops_something_went_wrong_on_our_end_please_try_again)
}
