/*
 * Drives the review-and-send screen of the send-money flow: it shows the state the view model
 * publishes and passes user input back to it. onViewCreated first checks that the
 * SendMoneyFlow-scoped dependencies exist. If they are missing, it navigates to the flow's reset
 * destination and returns. Otherwise it sets up the action bar, the send button and the note
 * input, then observes the view state, the note warnings and the navigation events. Each new state
 * is written into the views and also decides the confirmation dialog and the sending-payment
 * dialog.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.common.dialog.SendingPaymentDialog
import com.welnemex.zelle.ui.common.dialog.reviewAndSendDialogState
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleReviewAndSendStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.R
import com.welnemex.android.zelle.navigation.ZelleDestinations

/**
 * Tag handed to renderConfirmationDialog for the confirmation dialog.
 */
private const val DIALOG_TAG = "dialog_tag"
/**
 * Tag under which the sending-payment dialog is added to childFragmentManager and later looked up,
 * so repeated renders reuse one instance.
 */
private const val SENDING_DIALOG_TAG = "sending_dialog_tag"

class ReviewAndSendStep : Fragment(R.layout.zelle_review_and_send_step),
    ShadowSyntax,
    ZelleActivityCallbacksSyntax,
    EditTextSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    private val views: ZelleReviewAndSendStepContentBinding by viewBindings(ZelleReviewAndSendStepContentBinding::bind)
    /**
     * Lazy; the factory joins the SendMoneyFlow-scoped dependencies with reviewAndSendModule and
     * runs on first access, which comes only after the existence check in onViewCreated.
     */
    private val viewModel by viewModels<ReviewAndSendViewModel> {
        stepViewModelFactory(
            scopedDependencies(ZelleDestinations.MainFlow.SendMoneyFlow.id) + reviewAndSendModule()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return keeps the view model, whose factory reads these scoped dependencies,
        // from being created, and leaves the screen unwired.
        if(!scopedDependenciesExists(ZelleDestinations.MainFlow.SendMoneyFlow.id)) {
            findNavController().safeNavigate(
                ZelleDestinations.MainFlow.SendMoneyFlow.reset,
                ZelleDestinations.MainFlow.SendMoneyFlow.Args()
            )
            return
        }

        setupActionBar()
        setUpBottomButton()
        setupNoteInput()
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.showNoteInputWarning.observe(viewLifecycleOwner) { messageRes ->
            messageRes?.let {
                Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
            }
            AnimatorInflater.loadAnimator(context, R.animator.zelle_animator_invalid).apply {
                setTarget(views.noteInputText)
                start()
            }
        }
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(getString(R.string.zelle_review_and_send))
        renderActionBar(actionBar)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.zelle_send_menu, menu)
    }

    /**
     * The close item is consumed here by returning true; any other item falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.zelle_close_send -> {
            viewModel.onCloseClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun setUpBottomButton() {
        views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
        views.bottomButton.setOnClickListener {
            viewModel.onSendButtonClick()
        }
    }

    private fun setupNoteInput() {
        // Every edit sends the full current text to the view model, and its noteText comes back
        // through render via setTextIfChanged.
        views.noteInputText.doOnTextChanged { text ->
            viewModel.onNoteInputUpdated(text.toString())
        }
    }

    /**
     * The dialog tag is passed along so the view model can tell which dialog was clicked or
     * cancelled.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(viewState: ReviewAndSendViewState) {
        // Content Views
        val context = requireContext()
        views.amountText.text = viewState.amountText.provideString(context)
        with (views.avatar) {
            // The first branch (a StringProvider) becomes initials; the second (a String) goes to
            // setImage.
            viewState.avatarViewState.fold(
                { setInitials(it.provideString(context)) },
                { setImage(it) },
            )
        }
        views.sentToText.text = viewState.sentToText.provideString(context)
        views.enrolledAsText.apply {
            // A null enrolledAsText hides the row instead of showing empty text.
            isVisible = viewState.enrolledAsText != null
            text = viewState.enrolledAsText?.provideString(context)
        }
        views.sentAtText.text = viewState.sentAtText.provideString(context)
        views.noteInputText.setTextIfChanged(viewState.noteText)
        views.noteInputLayout.setErrorIfChanged(viewState.noteTextError?.provideString(context))
        views.footerText.setText(R.string.zelle_tap_send_to_complete)
        views.hintText.text = viewState.hintText.provideString(context)

        // Bottom button
        views.bottomButton.text = viewState.buttonText.provideString(context)
        views.bottomButton.isEnabled = viewState.sendEnabled

        // Dialogs
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
        // Runs on every state, so the dialog is shown, updated or dismissed to match
        // showSendAnimation.
        renderSendingPayment(viewState, tag = SENDING_DIALOG_TAG)
    }

    private fun Fragment.renderSendingPayment(
        viewState: ReviewAndSendViewState,
        tag: String,
    ) {
        if(viewState.showSendAnimation.not()){
            // If no dialog is attached this is a no-op.
            findSendingPaymentDialog(tag)?.dismiss()
        } else {
            // An existing dialog is reused; otherwise one is created through the fragment factory
            // and added with commitNow, so it is attached before render is called and later
            // lookups by tag find it.
            val dialog: SendingPaymentDialog = findSendingPaymentDialog(tag) ?: childFragmentManager
                .fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    SendingPaymentDialog::class.java.name
                ).let {
                    childFragmentManager.beginTransaction().apply {
                        add(it, tag)
                    }.commitNow()
                    it as SendingPaymentDialog
                }
            dialog.render(reviewAndSendDialogState(viewState))
        }
    }

    private fun findSendingPaymentDialog(tag: String)
        = childFragmentManager.findFragmentByTag(tag) as? SendingPaymentDialog
}
