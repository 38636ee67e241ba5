/*
 * Collects an identifier, account number, email and phone number to look up a user during sign-in,
 * using a view model scoped to the hosting activity. Each text edit is forwarded to the view
 * model, which publishes a view state that updateDisplay renders back into the fields, error
 * banner, confirmation dialog and Next button. Views are bound in onCreateView before the state
 * observer is registered in onViewCreated, so the lateinit view fields are set before the first
 * render. Taps on the dialog's buttons and its cancellation are routed back to the view model.
 */
package com.welnemex.grip.user.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.correctLabelPadding
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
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

class UserLookupFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Must be injected before onCreateView, because initializeViews reads viewModel (the bound
     * reference at the error-action listener is evaluated immediately), and that first read calls
     * viewModelFactory.create().
     */
    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    // Shared with the hosting activity so the sign-in flow keeps one view model.
    private val viewModel: SignInUserLookupViewModel by activityViewModels<SignInViewModel> { viewModelFactory.create() }

    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var identifierText: TextInputEditText
    lateinit var accountNumberLayout: TextInputLayout
    lateinit var accountNumberText: TextInputEditText
    lateinit var phoneText: TextInputEditText
    lateinit var emailText: TextInputEditText
    lateinit var next: BodyFooterButtonView
    lateinit var enrollmentText: TextView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_user_lookup, container, false).also { initializeViews(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops renders once the view is destroyed, when the
        // lateinit views would refer to a discarded layout.
        viewModel.viewState.observe(viewLifecycleOwner) { updateDisplay(it) }
    }

    private fun initializeViews(view: View) {
        header = view.findViewById(R.id.header)
        errorBanner = view.findViewById(R.id.error_banner)
        identifierText = view.findViewById(R.id.identifier)
        accountNumberLayout = view.findViewById(R.id.account_number_layout)
        accountNumberText = view.findViewById(R.id.account_number)
        phoneText = view.findViewById(R.id.phone_number)
        emailText = view.findViewById(R.id.email)
        next = view.findViewById(R.id.next)
        enrollmentText = view.findViewById(R.id.enrollment_text)

        header.setOnNavigateUpListener {
            ViewUtil.hideKeyboard(view)
            viewModel.onUserLookupUpClicked()
        }
        errorBanner.setOnErrorActionListener(viewModel::onUserLookupErrorAcknowledged)
        // Each edit goes to the view model as a plain string; the resulting state is then written
        // back into the same field by updateDisplay.
        addAfterTextChangedListener(identifierText) { viewModel.onUserLookupIdentifierUpdated(it.toString()) }
        addAfterTextChangedListener(accountNumberText) { viewModel.onUserLookupAccountNumberUpdated(it.toString()) }
        addAfterTextChangedListener(emailText) { viewModel.onUserLookupEmailUpdated(it.toString()) }
        addAfterTextChangedListener(phoneText) { viewModel.onUserLookupPhoneUpdated(it.toString()) }
        next.setOnButtonClickListener { viewModel.onUserLookupNextClicked() }
        // Done on the phone field submits only when Next is enabled, so the keyboard cannot submit
        // a lookup that the button itself would block.
        setIMEActionDoneListener(phoneText) {
            if (next.isButtonEnabled) {
                viewModel.onUserLookupNextClicked()
            }
        }

        val identifierLayout = view.findViewById<TextInputLayout>(R.id.identifier_layout)
        val identifierInfo = view.findViewById<TextView>(R.id.identifier_info)
        correctLabelPadding(identifierLayout, identifierInfo)
    }

    private fun updateDisplay(viewStateHolder: SignInUserLookupViewState) {
        with (viewStateHolder.userLookupState) {
            // A null bannerError, or a null string from provideString, hides the banner; otherwise
            // the resolved text is shown.
            bannerError?.provideString(requireContext())
                ?.let { errorBanner.showError(it) }
                ?: run { errorBanner.hideError() }
            // The dialog state is handed over on every render under the same TAG_DIALOG tag.
            renderConfirmationDialog(
                this@UserLookupFragment,
                viewStateHolder.userLookupState.dialogError,
                TAG_DIALOG
            )

            identifierText.setTextIfChangedAndSetCursorAtEnd(identifier)
            accountNumberText.setTextIfChangedAndSetCursorAtEnd(accountNumber)
            // The account field's hint comes from the state, so its label can change between
            // renders.
            accountNumberLayout.hint = accountIdentifierLabelText
            emailText.setTextIfChangedAndSetCursorAtEnd(email)
            // The phone field shows formattedPhoneNumber, not the raw text the listener sent, so
            // typed input is replaced by its formatted form with the cursor moved to the end.
            phoneText.setTextIfChangedAndSetCursorAtEnd(formattedPhoneNumber)

            next.isButtonEnabled = userLookupNextEnabled
            next.showProgress(showingProgress)
            enrollmentText.text = enrollmentLabelText
            // Shown only for non-blank text: a null label or one of only spaces gives GONE, so the
            // view takes no space.
            enrollmentText.visibility = if (enrollmentLabelText?.isNotBlank() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // While showingProgress is true the keyboard is hidden and all four inputs are
            // disabled, so the fields cannot be edited during that time.
            if (showingProgress) {
                ViewUtil.hideKeyboard(this@UserLookupFragment.view)
            }

            identifierText.isEnabled = !showingProgress
            accountNumberText.isEnabled = !showingProgress
            emailText.isEnabled = !showingProgress
            phoneText.isEnabled = !showingProgress
        }
    }

    companion object {
        fun newInstance() = UserLookupFragment()

        /**
         * Tag under which the confirmation dialog is rendered.
         */
        val TAG_DIALOG = "tagDialog"
    }

    /**
     * The tag is not checked; every dialog button tap goes to the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onUserLookupDialogClicked(type)
    }

    /**
     * As with clicks, any cancellation is reported to the view model regardless of tag.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onUserLookupDialogCancelled()
    }
}
