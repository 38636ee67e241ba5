/*
 * Shows the username-and-email form for account recovery and sends every user action to a recovery
 * view model shared with the hosting activity. Field edits, button taps, keyboard Done, dialog
 * clicks and dialog cancels all flow one way into the view model. The view model's viewState
 * LiveData flows back through render, which redraws the banner, the dialog, the field text, the
 * Next button and the progress state. Nothing here keeps state of its own, so each render must
 * fully reflect the latest view state.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentRecoveryLookupByUsernameBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

/**
 * Implements the confirmation dialog callbacks so that the dialog shown by render reports its
 * button and cancel events back here.
 */
class RecoveryLookupByUsernameFragment(
    private val viewModelFactory: () -> SignInViewModelFactory
) : Fragment(R.layout.fragment_recovery_lookup_by_username), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Scoped to the activity, so the instance is shared with anything else using the activity's
     * ViewModelStore, and the factory lambda runs only when no instance exists yet. The property
     * is typed to the recovery lookup interface, which SignInViewModel must implement for this to
     * compile.
     */
    private val viewModel: SignInRecoveryLookupViewModel by activityViewModels<SignInViewModel> { viewModelFactory().create() }
    private val views by viewBindings(FragmentRecoveryLookupByUsernameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.header.setOnNavigateUpListener {
            // Hides the keyboard before the view model handles navigation, so it does not stay up
            // after leaving the screen.
            ViewUtil.hideKeyboard(views.username)
            viewModel.onRecoveryUserLookupUpClicked()
        }
        views.errorBanner.setOnErrorActionListener(viewModel::onRecoveryUserLookupErrorAcknowledged)

        // Every keystroke goes to the view model, and render later writes the field text back from
        // state.
        views.username.addAfterTextChangedListener {
            viewModel.onRecoveryUserLookupUsernameUpdated(it.toString())
        }
        views.email.addAfterTextChangedListener {
            viewModel.onRecoveryUserLookupEmailUpdated(it.toString())
        }
        // Done on the email field acts like Next, but only while Next is enabled, so the keyboard
        // cannot submit a form that the button would refuse.
        views.email.setIMEActionDoneListener {
            when (views.next.isButtonEnabled()) {
                true -> viewModel.onRecoveryUserLookupNextClicked()
                false -> Unit
            }
        }

        views.next.setOnButtonClickListener {
            viewModel.onRecoveryUserLookupNextClicked()
        }
        views.needHelpButton.setOnSingleClickListener {
            viewModel.onRecoveryUserLookupNeedHelpClicked()
        }
        views.tryAnotherWayButton.setOnSingleClickListener {
            viewModel.onRecoveryUserLookupTryAnotherWayClicked()
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so render does
        // not run after the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(viewStateHolder: SignInRecoveryLookupViewState) {
        val recoveryLookupState = viewStateHolder.recoveryLookupState

        // Passes the state's dialog, which may be null, under this screen's single fixed tag.
        renderConfirmationDialog(recoveryLookupState.dialogError, TAG_ERROR_DIALOG)

        // A null bannerError, or one that provides no string, hides the banner instead.
        recoveryLookupState.bannerError?.provideString(requireContext())?.let {
            views.errorBanner.showError(it)
        } ?: views.errorBanner.hideError()

        // orNull yields the Right username-and-email info, so when the lookup holds the Left
        // account variant both fields receive null.
        views.username.setTextIfChangedAndSetCursorAtEnd(recoveryLookupState.lookupInfo.orNull()?.username)
        views.email.setTextIfChangedAndSetCursorAtEnd(recoveryLookupState.lookupInfo.orNull()?.email)
        views.next.setButtonEnabled(recoveryLookupState.nextEnabled)
        views.next.showProgress(recoveryLookupState.showingProgress)
        // While a request runs, the keyboard is hidden and both inputs are disabled, so the
        // submitted values cannot change mid-request.
        if (recoveryLookupState.showingProgress) {
            ViewUtil.hideKeyboard(views.email)
        }

        views.username.isEnabled = !recoveryLookupState.showingProgress
        views.email.isEnabled = !recoveryLookupState.showingProgress
    }

    /**
     * The tag is ignored because this screen shows only the one error dialog, so only the button
     * type is forwarded.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryUserLookupDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryUserLookupDialogCancelled()
    }

    companion object {
        private const val TAG_ERROR_DIALOG = "Tag_RecoveryLookupByUsernameFragment_ErrorDialog"
    }
}
