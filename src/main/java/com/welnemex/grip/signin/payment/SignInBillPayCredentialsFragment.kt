/*
 * Shows the bill-pay username and password form during sign-in and passes each edit and button
 * press to the activity-scoped sign-in view model. The view model publishes a
 * SignInBillPayViewState, and render() applies it back onto the views. onCreateView binds the
 * lateinit view fields before onViewCreated starts observing, so render never reaches an unbound
 * field. While progress is showing, the inputs are disabled and the keyboard is hidden.
 */
package com.welnemex.grip.signin.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.signin.view.SignInErrorView
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignInBillPayCredentialsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * The view model is scoped to the activity, so one SignInViewModel instance outlives this
     * fragment and is used here through its SignInBillPayViewModel type. viewModelFactory must be
     * injected before this lazy property is first read.
     */
    private val viewModel: SignInBillPayViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    lateinit var headerView: View
    lateinit var errorView: SignInErrorView
    lateinit var userNameTextInputLayout: TextInputLayout
    lateinit var passwordTextInputLayout: TextInputLayout
    lateinit var usernameEditText: EditText
    lateinit var passwordEditText: EditText
    lateinit var submitButton: BodyFooterButtonView
    lateinit var skipButton: Button

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // only touches views from the current onCreateView.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bill_pay_credentials, container, false)

        headerView = view.findViewById(R.id.header_view)
        errorView = view.findViewById(R.id.error_view)
        userNameTextInputLayout = view.findViewById(R.id.username_input_layout)
        passwordTextInputLayout = view.findViewById(R.id.password_input_layout)
        usernameEditText = view.findViewById(R.id.username)
        passwordEditText = view.findViewById(R.id.password)
        submitButton = view.findViewById(R.id.submit_button)
        skipButton = view.findViewById(R.id.skip_button)

        errorView.setOnErrorActionListener {
            viewModel.onErrorAcknowledged()
        }

        // Each keystroke updates the view model's state, which comes back through render. The
        // field's text is then driven by that state.
        usernameEditText.addAfterTextChangedListener {
            viewModel.onBillPayUsernameChanged(it.toString())
        }

        passwordEditText.addAfterTextChangedListener {
            viewModel.onBillPayPasswordChanged(it.toString())
        }

        submitButton.setOnButtonClickListener {
            viewModel.onSubmitBillPayCredentials()
        }

        skipButton.setOnClickListener {
            viewModel.onSkipBillPayCredentials()
        }

        // The keyboard's Done action on the password field also submits, whether or not the submit
        // button is enabled.
        passwordEditText.setIMEActionDoneListener {
            viewModel.onSubmitBillPayCredentials()
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen resumes, accessibility focus moves to the header after a delay of
        // 500.
        AccessibilityUtil.delayedEventFocusForAccessibility(headerView, 500)
    }

    private fun render(viewState: SignInBillPayViewState) {
        val billPayState = viewState.billPayState

        //error
        val error = billPayState.error
        // A null error, or a provider that yields null, hides the error view.
        val errorString = error?.provideString(requireContext())
        if (errorString != null) {
            errorView.showError(errorString)
        } else {
            errorView.hideError()
        }

        //populate fields
        usernameEditText.setTextIfChangedAndSetCursorAtEnd(billPayState.username)
        passwordEditText.setTextIfChangedAndSetCursorAtEnd(billPayState.password)

        //progress
        submitButton.showProgress(billPayState.showingProgress)
        // Disabling the fields and the skip button during progress keeps the entered values and
        // the navigation fixed until progress ends.
        userNameTextInputLayout.isEnabled = !billPayState.showingProgress
        passwordTextInputLayout.isEnabled = !billPayState.showingProgress
        usernameEditText.isEnabled = !billPayState.showingProgress
        passwordEditText.isEnabled = !billPayState.showingProgress
        skipButton.isEnabled = !billPayState.showingProgress

        //button enablement
        submitButton.setButtonEnabled(billPayState.isValidToSubmit)

        //keyboard
        if (billPayState.showingProgress) {
            ViewUtil.hideKeyboard(view)
        }
    }

    companion object {
        fun newInstance() = SignInBillPayCredentialsFragment()
    }
}
