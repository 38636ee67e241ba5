/*
 * Renders recovery link verification as a progress dialog and an error dialog, driven by the
 * shared sign-in view model. View state arrives through LiveData, render turns it into dialogs,
 * and button presses or cancellations from those dialogs go back to the view model, which can emit
 * new state.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.grip.R
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

class RecoveryMagicLinkVerifyFragment(
    private val viewModelFactory: () -> SignInViewModelFactory
) : Fragment(R.layout.recovery_magic_link_verify_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    // Activity-scoped sign-in view model
    private val viewModelDelegate: Lazy<SignInViewModel> = createViewModelLazy(
        viewModelClass = SignInViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { viewModelFactory().create() }
    )

    // The sign-in view model is used through its recovery verification interface
    private val viewModel get() = viewModelDelegate.value as RecoveryMagicLinkVerifyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle so observation stops when the view is destroyed; LiveData
        // also delivers the current state right away.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(viewStateHolder: RecoveryMagicLinkVerifyViewState) {
        val state = viewStateHolder.recoveryMagicLinkVerifyState

        // The message is null whenever showingProgress is false, so a message is passed only while
        // verification is in progress.
        renderProgressDialog(
            fragment = this,
            message = if (state.showingProgress) R.string.verifying else null,
            tag = TAG_PROGRESS_DIALOG
        )

        renderConfirmationDialog(this, state.dialogError, TAG_ERROR_DIALOG)
    }

    /**
     * The tag is ignored, so presses from either tagged dialog reach the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryMagicLinkVerifyDialogClicked(type = type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryMagicLinkVerifyDialogCancelled()
    }

    companion object {
        private const val TAG_PROGRESS_DIALOG = "Tag_RecoveryMagicLinkVerifyFragment_ProgressDialog"
        private const val TAG_ERROR_DIALOG = "Tag_RecoveryMagicLinkVerifyFragment_ErrorDialog"
    }
}
