/*
 * Shows the account recovery lookup screen, where a user enters an identifier and an account
 * number, and passes every input and tap to an activity-scoped view model. onCreateView looks up
 * the views and wires listeners that call the model. onViewCreated observes the model's view
 * state, which updateDisplay renders back into the banner, dialog, fields and Next button. Text
 * typed into the fields reaches the model through after-text-changed listeners and comes back
 * through the view state, so the fields mirror the model's lookup info. Dialog button and cancel
 * callbacks are also forwarded to the model.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.correctLabelPadding
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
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

class RecoveryLookupFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    companion object {

        /**
         * Tag passed to renderConfirmationDialog for the error dialog; the dialog callbacks below
         * ignore the tag they receive.
         */
        val TAG_DIALOG = "tagDialog"

        fun newInstance(): RecoveryLookupFragment {
            return RecoveryLookupFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    lateinit var header: SignInHeaderView
    lateinit var errorBanner: SignInErrorView
    lateinit var identifierText: TextInputEditText
    lateinit var accountNumberLayout: TextInputLayout
    lateinit var accountNumberText: TextInputEditText
    lateinit var needHelpButton: View
    lateinit var tryAnotherWayButton: View
    lateinit var next: BodyFooterButtonView

    /**
     * Obtained from the host activity's view model store, so the state outlives this fragment's
     * view; the factory is used only when no instance exists yet, which requires viewModelFactory
     * to be injected before first access.
     */
    private val viewModel: SignInRecoveryLookupViewModel by activityViewModels<SignInViewModel> {
        viewModelFactory.create()
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recovery_lookup, container, false)
        // Views must be bound before attachViewModel runs, since it reads these lateinit fields
        // and would throw if they were still unset.
        initializeViews(view)
        attachViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // updateDisplay is not called against a discarded layout.
        viewModel.viewState.observe(viewLifecycleOwner) { updateDisplay(it) }
    }

    private fun initializeViews(view: View) {
        header = view.findViewById(R.id.header)
        errorBanner = view.findViewById(R.id.error_banner)
        identifierText = view.findViewById(R.id.identifier)
        accountNumberLayout = view.findViewById(R.id.account_number_layout)
        accountNumberText = view.findViewById(R.id.account_number)
        needHelpButton = view.findViewById(R.id.need_help_button)
        tryAnotherWayButton = view.findViewById(R.id.try_another_way_button)
        next = view.findViewById(R.id.next)

        correctLabelPadding(
            view.findViewById<TextInputLayout>(R.id.identifier_layout),
            view.findViewById(R.id.identifier_info),
        )
    }

    private fun attachViewModel() {
        val model = viewModel

        // Hides the keyboard from identifierText before the model handles the up navigation.
        header.setOnNavigateUpListener {
            ViewUtil.hideKeyboard(identifierText)
            model.onRecoveryUserLookupUpClicked()
        }
        errorBanner.setOnErrorActionListener { model.onRecoveryUserLookupErrorAcknowledged() }

        identifierText.addAfterTextChangedListener { model.onRecoveryUserLookupIdentifierUpdated(it.toString()) }
        accountNumberText.addAfterTextChangedListener { model.onRecoveryUserLookupAccountNumberUpdated(it.toString()) }
        // The keyboard Done action triggers Next only when the button is enabled, so it follows
        // the same gating the model sets through nextEnabled.
        accountNumberText.setIMEActionDoneListener {
            if (next.isButtonEnabled)
                model.onRecoveryUserLookupNextClicked()
        }
        needHelpButton.setOnSingleClickListener { model.onRecoveryUserLookupNeedHelpClicked() }
        tryAnotherWayButton.setOnSingleClickListener { model.onRecoveryUserLookupTryAnotherWayClicked() }
        next.setOnButtonClickListener { model.onRecoveryUserLookupNextClicked() }

    }

    private fun updateDisplay(viewStateHolder: SignInRecoveryLookupViewState) {
        val recoveryLookupState = viewStateHolder.recoveryLookupState

        // A null banner error hides the banner; otherwise the message is resolved against the
        // current context and shown.
        val bannerError = recoveryLookupState.bannerError?.provideString(requireContext())
        if (bannerError != null) {
            errorBanner.showError(bannerError)
        } else {
            errorBanner.hideError()
        }

        renderConfirmationDialog(recoveryLookupState.dialogError, TAG_DIALOG)

        // swap().orNull() reads the left side of lookupInfo; when lookupInfo holds the other side,
        // the field receives null. Edits made in these fields reach the model through the
        // listeners and return through this call.
        identifierText.setTextIfChangedAndSetCursorAtEnd(
            recoveryLookupState.lookupInfo.swap().orNull()?.identifier
        )
        accountNumberText.setTextIfChangedAndSetCursorAtEnd(
            recoveryLookupState.lookupInfo.swap().orNull()?.accountNumber
        )
        accountNumberLayout.hint = recoveryLookupState.accountIdentifierLabelText
        next.isButtonEnabled = recoveryLookupState.nextEnabled
        next.showProgress(recoveryLookupState.showingProgress)

        // While a request is in progress, the keyboard is hidden and both fields are disabled, so
        // the inputs cannot change mid-request.
        if (recoveryLookupState.showingProgress) {
            ViewUtil.hideKeyboard(view)
        }
        identifierText.isEnabled = !recoveryLookupState.showingProgress
        accountNumberText.isEnabled = !recoveryLookupState.showingProgress
    }

    /**
     * Every dialog click is forwarded regardless of tag, because the only dialog this fragment
     * renders uses TAG_DIALOG.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryUserLookupDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryUserLookupDialogCancelled()
    }
}
