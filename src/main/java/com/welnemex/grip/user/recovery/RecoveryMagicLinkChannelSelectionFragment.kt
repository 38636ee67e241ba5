/*
 * Shows a screen where the user chooses whether an account-recovery link goes to their phone or
 * their email. The fragment forwards up-button, row and dialog events to the activity-scoped view
 * model. The view model replies by emitting view states. render then redraws the header text, row
 * visibility, row labels, progress dialog and error dialog from each state. The fragment keeps no
 * screen state of its own, so everything shown is rebuilt from the latest emission.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.databinding.RecoveryMagicLinkChannelSelectionFragmentBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

internal class RecoveryMagicLinkChannelSelectionFragment(
    private val viewModelFactory: () -> SignInViewModelFactory
) : Fragment(R.layout.recovery_magic_link_channel_selection_fragment),
    ViewStateConfirmationDialogFragment.Callbacks {

    // Shared with the hosting activity's sign-in flow
    private val viewModel: RecoveryMagicLinkChannelSelectionViewModel by activityViewModels<SignInViewModel> {
        viewModelFactory().create()
    }
    private val views by viewBindings(RecoveryMagicLinkChannelSelectionFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getDimension already returns pixels, so the unit is set to PX to keep the size from
        // being scaled a second time.
        views.header.subTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.medium_text_size)
        )
        views.header.setOnNavigateUpListener {
            viewModel.onRecoveryMagicLinkChannelSelectionUpClicked()
        }

        // Row taps only notify the view model. The sending state and any error come back through
        // viewState, not from here.
        views.phoneNumberLayout.setOnSingleClickListener {
            viewModel.onRecoveryMagicLinkChannelSelectionPhoneSelected()
        }

        views.emailLayout.setOnSingleClickListener {
            viewModel.onRecoveryMagicLinkChannelSelectionEmailSelected()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches a released binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    /**
     * The tag is ignored, so a button press on any dialog this fragment shows is reported the same
     * way.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onRecoveryMagicLinkChannelSelectionDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onRecoveryMagicLinkChannelSelectionDialogCancelled()
    }

    private fun render(viewStateHolder: RecoveryMagicLinkChannelSelectionViewState) {
        val recoveryMagicLinkChannelSelectionState =
            viewStateHolder.recoveryMagicLinkChannelSelectionState

        views.header.setSubText(
            views.header.context.getString(
                when {
                    // Missing email is checked first, so when both values are null the phone
                    // message is chosen. Example: email null and phone set gives the phone
                    // message, hides the email row and shows the phone row.
                    recoveryMagicLinkChannelSelectionState.maskedEmail == null ->
                        R.string.password_reset_link_will_be_sent_to_phone_message
                    recoveryMagicLinkChannelSelectionState.maskedPhoneNumber == null ->
                        R.string.password_reset_link_will_be_sent_to_email_message
                    else -> R.string.password_reset_link_will_be_sent_to_email_or_phone_message
                }
            )
        )

        views.phoneNumberLayout.isVisible =
            recoveryMagicLinkChannelSelectionState.maskedPhoneNumber != null
        views.emailLayout.isVisible =
            recoveryMagicLinkChannelSelectionState.maskedEmail != null

        // Both labels are formatted on every render. A null value only reaches a label whose row
        // the lines above have hidden.
        views.phoneNumberText.text = getString(
            R.string.link_will_be_sent_to_value,
            recoveryMagicLinkChannelSelectionState.maskedPhoneNumber
        )
        views.emailText.text = getString(
            R.string.link_will_be_sent_to_value,
            recoveryMagicLinkChannelSelectionState.maskedEmail
        )

        // Null is passed when no progress is showing. Separate fixed tags keep the progress dialog
        // and the error dialog apart.
        renderProgressDialog(
            if (recoveryMagicLinkChannelSelectionState.showingProgress) R.string.sending else null,
            TAG_PROGRESS_DIALOG
        )

        renderConfirmationDialog(
            recoveryMagicLinkChannelSelectionState.dialogError,
            TAG_ERROR_DIALOG
        )
    }

    companion object {
        private const val TAG_PROGRESS_DIALOG =
            "Tag_RecoveryMagicLinkChannelSelectionFragment_ProgressDialog"
        private const val TAG_ERROR_DIALOG =
            "Tag_RecoveryMagicLinkChannelSelectionFragment_ErrorDialog"
    }
}
