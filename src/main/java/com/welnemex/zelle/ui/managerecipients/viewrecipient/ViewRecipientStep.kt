/*
 * Shows one recipient's avatar, name and token and forwards the send, request and delete taps to
 * ViewRecipientViewModel. The view model is built from the Kodein graph plus a module seeded with
 * the contact from the navigation args. State, toast and navigation updates come back from the
 * view model through observers set up in onViewCreated. Dialog button and cancel callbacks go back
 * to the same view model, so the fragment itself holds no flow logic.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toDomain
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleViewRecipientStepContentBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

/**
 * Separate tags keep the confirmation dialog and the progress dialog apart when each is rendered
 * from state.
 */
private const val TAG_RECIPIENT_CONFIRMATION_DIALOG = "recipient_confirmation_dialog"
private const val TAG_RECIPIENT_PROGRESS_DIALOG = "recipient_progress_dialog"

class ViewRecipientStep(val kodeinGraph: Kodein) :
    Fragment(R.layout.zelle_view_recipient_step),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    // Navigation args are stored as a parcelable under a fixed bundle key
    private val args: ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.Args)!!
    }

    /**
     * Delegated and lazy, so the arguments are read only on first access, once the fragment's
     * arguments are attached.
     */
    private val viewModel: ViewRecipientViewModel by viewModels {
        stepViewModelFactory(kodeinGraph.plus(viewRecipientModule(args.contact.toDomain())))
    }

    /**
     * Binds the content layout inside the fragment's root view.
     */
    private val views by viewBindings(ZelleViewRecipientStepContentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderActionBar(ActionBar(getString(R.string.zelle_recipient_details)))

        // Each button only notifies the view model; any visible result arrives later through
        // viewState, toastMessage or navigation.
        views.sendButton.setOnSingleClickListener { viewModel.onSendClicked() }
        views.requestButton.setOnSingleClickListener { viewModel.onRequestClicked() }
        views.deleteButton.setOnSingleClickListener { viewModel.onDeleteClicked() }

        // Observing with viewLifecycleOwner ties these subscriptions to the view, so they end when
        // the view is destroyed and are made again on the next onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // Null messages are skipped, so no empty toast is shown.
        viewModel.toastMessage.observe(viewLifecycleOwner) { message -> message?.also { showToastMessage(message) } }
        viewModel.navigation.observeWith(this)
    }

    /**
     * The host activity must implement BackgroundImageCallbacks, or this cast throws on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * The tag is ignored, so a click on either dialog reaches the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    private fun render(state: ViewRecipientViewState) {
        // The first branch turns the StringProvider into initials, and the second sets the String
        // as an image.
        state.avatar.fold(
            {
                views.avatar.setInitials(it.provideString(requireContext()))
            }, {
                views.avatar.setImage(it)
            })
        views.name.text = state.name
        views.token.text = state.token

        // Dialogs are rendered again on every state change, so their presence follows the current
        // state.
        renderConfirmationDialog(state.dialogViewState, TAG_RECIPIENT_CONFIRMATION_DIALOG)
        renderProgressDialog(state.progressViewState, TAG_RECIPIENT_PROGRESS_DIALOG)
    }

    private fun showToastMessage(messageProvider: StringProvider) {
        Toast.makeText(requireContext(), messageProvider.provideString(requireContext()), Toast.LENGTH_LONG).show()
    }
}
