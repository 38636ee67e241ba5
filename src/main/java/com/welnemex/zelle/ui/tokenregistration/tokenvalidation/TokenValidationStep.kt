/*
 * A fragment where the user types a verification code. Each edit, resend tap, verify tap and
 * dialog button is passed to TokenValidationViewModel, and the screen is redrawn from the view
 * state that model publishes. The model's dependencies come from a scope keyed to the token
 * registration navigation graph, with this step's own module added on top. Once the view exists,
 * the fragment sets the action bar and input listeners. It then observes the view state, a
 * resend-success event and navigation, all tied to the view's lifecycle.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleTokenValidationStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.tokenregistration.tokenRegistrationModule
import com.google.android.material.textfield.TextInputEditText
import org.kodein.di.Kodein

/**
 * Tag under which the confirmation dialog is rendered; the dialog callbacks hand the tag they
 * receive to the view model unchanged.
 */
private const val DIALOG_TAG = "dialog_tag"

class TokenValidationStep(kodeinGraph: Kodein) : Fragment(R.layout.zelle_token_validation_step),
    EditTextSyntax,
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val viewModel: TokenValidationViewModel by viewModels {
        // Scoped dependencies are keyed by the registration flow's graph id and generated from the
        // injected graph plus tokenRegistrationModule; tokenValidationModule is then added for
        // this step alone.
        stepViewModelFactory(
            scopedDependencies(
                navGraphId = ZelleDestinations.MainFlow.TokenRegistrationFlow.id,
                generator = { kodeinGraph.plus(tokenRegistrationModule(it)) }
            ).plus(tokenValidationModule())
        )
    }

    private val views: ZelleTokenValidationStepContentBinding by viewBindings(
        ZelleTokenValidationStepContentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupView()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // never runs against a released binding.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.showResendSuccessToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.zelle_token_validation_resend_success, Toast.LENGTH_SHORT).show()
        }
        viewModel.navigation.observeWith(this)
    }

    private fun setupView() {
        views.inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Pressing Done on the keyboard takes the same guarded path as tapping the verify button.
        views.inputText.setIMEActionDoneSubmitListener { submitIfEnabled() }
        // Every edit goes to the model, and the code it echoes back in the state is written
        // through setTextIfChanged in renderInput.
        views.inputText.doOnTextChanged { text -> viewModel.onCodeChanged(text.toString()) }
        views.resendCodeButton.setOnClickListener { viewModel.onResendClicked() }
        views.verifyButton.setOnClickListener { submitIfEnabled() }
    }

    override fun onResume() {
        // The host activity must implement BackgroundImageCallbacks, otherwise this cast throws
        // ClassCastException on every resume.
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        val title = getString(R.string.zelle_token_validation_title)
        renderActionBar(ActionBar(title))
    }

    /**
     * Dialog clicks and cancellations carry the dialog's tag, so the view model decides what each
     * button means.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

    private fun render(state: TokenValidationViewState) {
        renderText(state)
        renderInput(state)
        renderResendButton(state)
        renderVerifyButton(state)
        renderSmsConsentText(state)
        renderLoading(state)
        renderConfirmationDialog(state.dialogViewState, DIALOG_TAG)
    }

    private fun renderText(state: TokenValidationViewState) {
        views.text.isVisible = !state.showLoadingView
        views.text.text = state.message.provideString(requireContext())
    }

    private fun renderInput(state: TokenValidationViewState) {
        views.inputText.setTextIfChanged(state.code)
        views.inputText.isEnabled = state.inputEnabled
        views.inputText.limitLength(state.codeMaxLength)
        views.inputTextLayout.isGone = state.showLoadingView
        views.inputTextLayout.counterMaxLength = state.codeMaxLength
        views.inputTextLayout.setErrorIfChanged(state.codeError?.provideString(requireContext()))
        // The error slot is enabled exactly when the state carries a code error, so a null error
        // clears both the message and its reserved space.
        views.inputTextLayout.isErrorEnabled = state.codeError != null
    }

    private fun TextInputEditText.limitLength(max: Int) {
        // Adds a LengthFilter only when none with the same max is present, so repeated renders
        // with a max of 6 keep one filter instead of adding another on each state update.
        if (filters.none { input ->
            (input as? InputFilter.LengthFilter)?.max == max
        }) {
            filters += InputFilter.LengthFilter(max)
        }
    }

    private fun renderResendButton(state: TokenValidationViewState) {
        // isInvisible rather than isGone keeps the button's space reserved while hidden, so the
        // layout does not shift when it reappears.
        views.resendCodeButton.isInvisible = state.showLoadingView || !state.showResendButton
        views.resendCodeButton.isEnabled = state.resendEnabled
        views.resendCodeProgress.isGone = state.showLoadingView || !state.showResendProgress
    }

    private fun renderVerifyButton(state: TokenValidationViewState) {
        views.verifyButton.isGone = state.showLoadingView
        views.verifyButton.setState(state.submitButtonState)
    }

    private fun renderSmsConsentText(state: TokenValidationViewState) {
        views.smsConsentText.isGone = state.showLoadingView
        views.smsConsentText.text = state.disclaimer?.provideString(requireContext())
    }

    private fun renderLoading(state: TokenValidationViewState) {
        views.loadingView.isVisible = state.showLoadingView
    }

    private fun submitIfEnabled() {
        // The keyboard Done action fires regardless of the button, so this check makes that submit
        // path respect the verify button's enabled state too.
        if (views.verifyButton.isEnabled) {
            views.verifyButton.hideKeyboard()
            viewModel.onSubmitClicked()
        }
    }
}
