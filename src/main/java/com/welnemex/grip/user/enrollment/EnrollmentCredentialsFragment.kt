/*
 * Shows the enrollment screen where the user enters a username and password, with optional lists
 * of username and password rules and a Next button. Every edit, tap and keyboard Done action goes
 * to a view model shared at activity scope. The screen is then redrawn entirely from the view
 * state that view model publishes. onViewCreated binds the views, wires the listeners, creates one
 * rules controller per list and starts observing; updateDisplay then maps each state field onto
 * visibility, text, errors, enabled flags and hints.
 */
package com.welnemex.grip.user.enrollment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.widget.ProgressView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.android.signin.view.SignInHeaderView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class EnrollmentCredentialsFragment : BaseFragment() {
    /**
     * Filled in by inject(); the activityViewModels delegate is lazy, so this factory is only read
     * when viewModel is first accessed in onViewCreated.
     */
    @Inject lateinit var viewModelFactory: SignInViewModelFactory
    // Shared with the hosting activity's sign-in flow
    private val viewModel: SignInEnrollmentCredentialsViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    /**
     * Every view field is lateinit and assigned in onViewCreated, so touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var container: ViewGroup
    lateinit var progress: ProgressView
    lateinit var content: View
    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var usernameText: com.google.android.material.textfield.TextInputEditText
    lateinit var usernameLayout: TextInputLayout
    lateinit var passwordText: com.google.android.material.textfield.TextInputEditText
    lateinit var passwordLayout: TextInputLayout
    lateinit var usernameRulesList: RecyclerView
    lateinit var usernameRulesToggle: Button
    lateinit var passwordRulesList: RecyclerView
    lateinit var passwordRulesToggle: Button
    lateinit var next: BodyFooterButtonView
    /**
     * Each controller holds the current rule list for one RecyclerView and supplies that list's
     * adapter; updateDisplay replaces its rules on every state.
     */
    lateinit var usernameRulesController: CredentialsRulesController
    lateinit var passwordRulesController: CredentialsRulesController

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
            .inflate(R.layout.fragment_enrollment_credentials, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.container = view.findViewById(R.id.container)
        progress = view.findViewById(R.id.enrollment_credentials_loading)
        content = view.findViewById(R.id.content)
        header = view.findViewById(R.id.header)
        errorBanner = view.findViewById(R.id.error_banner)
        usernameText = view.findViewById(R.id.username)
        usernameLayout = view.findViewById(R.id.username_layout)
        passwordText = view.findViewById(R.id.password)
        passwordLayout = view.findViewById(R.id.password_layout)
        usernameRulesList = view.findViewById(R.id.username_rules)
        usernameRulesToggle = view.findViewById(R.id.username_rules_toggle)
        passwordRulesList = view.findViewById(R.id.password_rules)
        passwordRulesToggle = view.findViewById(R.id.password_rules_toggle)
        next = view.findViewById(R.id.next)

        val context = requireContext()
        // The toggle label is formatted with the same theme-attribute hint that the username field
        // shows, so the two wordings match.
        usernameRulesToggle.text = getString(R.string.username_rules,
                context.getStringFromAttr(R.attr.username_input_field_hint))

        // Listeners only report events to the view model; the screen changes solely when a new
        // state arrives in updateDisplay.
        errorBanner.setOnErrorActionListener(viewModel::onEnrollmentCredentialsErrorAcknowledged)
        usernameText.addAfterTextChangedListener { viewModel.onEnrollmentCredentialsUsernameUpdated(it.toString()) }
        passwordText.addAfterTextChangedListener { viewModel.onEnrollmentCredentialsPasswordUpdated(it.toString()) }
        // The keyboard Done action on the password field and the Next button trigger the same view
        // model call.
        passwordText.setIMEActionDoneListener { viewModel.onEnrollmentCredentialsNextClicked() }
        next.setOnButtonClickListener { viewModel.onEnrollmentCredentialsNextClicked() }
        usernameRulesToggle.setOnClickListener { viewModel.onEnrollmentCredentialsUsernameRulesToggled() }
        passwordRulesToggle.setOnClickListener { viewModel.onEnrollmentCredentialsPasswordRulesToggled() }

        // New controllers are made each time the view is created, so a recreated view never reuses
        // adapters from a destroyed one.
        usernameRulesController = CredentialsRulesController()
        passwordRulesController = CredentialsRulesController()
        usernameRulesList.layoutManager = LinearLayoutManager(requireContext())
        usernameRulesList.adapter = usernameRulesController.adapter
        passwordRulesList.layoutManager = LinearLayoutManager(requireContext())
        passwordRulesList.adapter = passwordRulesController.adapter

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment, so it
        // stops when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateDisplay)
    }

    private fun updateDisplay(viewStateHolder: SignInEnrollmentCredentialsViewState) {
        val enrollmentCredentialsState = viewStateHolder.enrollmentCredentialsState
        // Must run before the property changes below so that the visibility changes that follow
        // are animated within container.
        TransitionManager.beginDelayedTransition(container)
        // Progress and content are set as exact opposites, so only one of them is shown at a time.
        progress.visibility = if (enrollmentCredentialsState.showingProgress) View.VISIBLE else View.GONE
        content.visibility = if (enrollmentCredentialsState.showingProgress) View.GONE else View.VISIBLE
        usernameRulesList.visibility = if (enrollmentCredentialsState.isShowingUsernameRules) View.VISIBLE else View.GONE
        passwordRulesList.visibility = if (enrollmentCredentialsState.isShowingPasswordRules) View.VISIBLE else View.GONE

        // The error is resolved against the current context; null hides the banner.
        val error = enrollmentCredentialsState.error?.provideString(requireContext())
        if (error != null) {
            errorBanner.showError(error, false)
        } else {
            errorBanner.hideError(false)
        }

        usernameText.setTextIfChangedAndSetCursorAtEnd(enrollmentCredentialsState.username)
        passwordText.setTextIfChangedAndSetCursorAtEnd(enrollmentCredentialsState.password)

        // Each violation becomes one line of the field error, e.g. ["too short", "needs a digit"]
        // gives "too short\nneeds a digit". An empty list gives "", which configureTextLayout
        // treats as no error.
        usernameLayout.setErrorIfChanged(enrollmentCredentialsState.usernameViolations.joinToString("\n"))
        passwordLayout.setErrorIfChanged(enrollmentCredentialsState.passwordViolations.joinToString("\n"))
        // Must run after setErrorIfChanged because it reads the error just set to choose the label
        // style.
        configureTextLayout(usernameLayout)
        configureTextLayout(passwordLayout)

        usernameRulesController.rules = enrollmentCredentialsState.usernameRules
        usernameRulesToggle.visibility = if (enrollmentCredentialsState.isShowingUsernameRulesButton) View.VISIBLE else View.GONE
        passwordRulesController.rules = enrollmentCredentialsState.passwordRules
        passwordRulesToggle.visibility = if (enrollmentCredentialsState.isShowingPasswordRulesButton) View.VISIBLE else View.GONE

        // Enabling Next and showing its spinner are driven by separate state fields.
        next.isButtonEnabled = enrollmentCredentialsState.nextEnabled
        next.showProgress(enrollmentCredentialsState.isSubmitting)

        // Both inputs are locked while a submission is running so their values cannot change
        // mid-request.
        usernameLayout.isEnabled = !enrollmentCredentialsState.isSubmitting
        passwordLayout.isEnabled = !enrollmentCredentialsState.isSubmitting

        // While validating, both fields show the same validating text in place of their normal
        // hints.
        usernameLayout.hint = if (enrollmentCredentialsState.isValidating)
            resources.getString(R.string.validating)
        else
            requireContext().getStringFromAttr(R.attr.username_input_field_hint)
        passwordLayout.hint = if (enrollmentCredentialsState.isValidating)
            resources.getString(R.string.validating)
        else
            resources.getString(R.string.password)

        // Runs on every state update while isSubmitting is true.
        if (enrollmentCredentialsState.isSubmitting) ViewUtil.hideKeyboard(container)
    }

    /**
     * A null or empty error switches the field to the normal small label style with error display
     * off. Any other text switches it to the error label style with error display on.
     */
    private fun configureTextLayout(textInput: TextInputLayout) {
        if (textInput.error.isNullOrEmpty()) {
            textInput.setHintTextAppearance(R.style.AppTheme_TextLabel_Small)
            textInput.isErrorEnabled = false
        } else {
            textInput.setHintTextAppearance(R.style.AppTheme_ErrorLabel_Small)
            textInput.isErrorEnabled = true
        }
    }

    companion object {
        /**
         * Takes no arguments; all screen data comes from the shared view model.
         */
        fun newInstance() = EnrollmentCredentialsFragment()
    }
}
