/*
 * Renders the review screen of a money request and forwards the user's actions to
 * ReviewAndSendViewModel. The view model's viewState stream drives render, which rewrites the
 * bound views. Render also shows or dismisses, by tag, a confirmation dialog and a
 * sending-progress dialog. Send clicks, note edits, the close menu item and dialog clicks or
 * cancellations go back to the view model as calls. A separate warning stream shakes the note
 * field and may show a toast.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.SendingPaymentDialog
import com.welnemex.zelle.ui.common.dialog.reviewAndSendDialogState
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.databinding.ZelleReviewAndSendStepContentBinding
import com.welnemex.zelle.ui.di.plus

private const val DIALOG_TAG = "dialog_tag"

private const val SENDING_DIALOG_TAG = "sending_dialog_tag"

internal class ReviewAndSendStep : Fragment(R.layout.zelle_review_and_send_step), ShadowSyntax,
  ZelleActivityCallbacksSyntax, EditTextSyntax, ViewStateConfirmationDialogFragment.Callbacks {

  private val views: ZelleReviewAndSendStepContentBinding by viewBindings(ZelleReviewAndSendStepContentBinding::bind)
  /**
   * The factory gets dependencies scoped to the request-money navigation graph, combined with this
   * screen's own module.
   */
  private val viewModel: ReviewAndSendViewModel by viewModels {
    stepViewModelFactory(
      scopedDependencies(navGraphId = ZelleDestinations.MainFlow.RequestMoneyFlow.id) +
        reviewAndSendModule()
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu is never called and the close item does not appear.
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupActionBar()
    setUpBottomButton()
    setupNoteInput()

    // Observing with viewLifecycleOwner stops updates once the view, and with it the binding, is
    // destroyed.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)

    viewModel.showNoteInputWarning.observe(viewLifecycleOwner) {
      // The toast appears only for a non-null message id, while the shake animation on the note
      // field runs on every emission, null included.
      it?.let { message ->
        Toast.makeText(requireContext(), getString(message), Toast.LENGTH_SHORT).show()
      }
      AnimatorInflater.loadAnimator(
        context, R.animator.zelle_animator_invalid
      ).apply {
        setTarget(views.noteInputText)
        start()
      }
    }

    viewModel.navigation.observeWith(this)
  }

  /**
   * The host activity must implement BackgroundImageCallbacks, or the cast throws
   * ClassCastException.
   */
  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupActionBar() {
    renderActionBar(
      ActionBar(
        title = getString(R.string.zelle_review_and_request)
      )
    )
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    inflater.inflate(R.menu.zelle_send_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      // Returning true marks the close item as handled, and every other item falls through to the
      // default handling.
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
    // Each change sends the whole current note as a string, not just the edited part.
    views.noteInputText.doOnTextChanged { text ->
      viewModel.onNoteInputUpdated(text.toString())
    }
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?
  ) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  /**
   * Every emission rewrites all views from the full state, so the screen always shows the latest
   * state only.
   */
  private fun render(state: ReviewAndSendViewState) {
    val context = requireContext()
    views.amountText.text = state.amountText.provideString(context)
    // The first branch carries initials text and the second an image value passed to setImage.
    state.avatarViewState.fold(
      {
        views.avatar.setInitials(it.provideString(context))
      },
      {
        views.avatar.setImage(it)
      }
    )
    // decapitalize lowercases only the first character, so "To Alex" becomes "to Alex".
    views.sentToText.text = state.requestToText.provideString(context).decapitalize()
    // When enrolledAsText is null, the label is hidden and its text is cleared to null.
    views.enrolledAsText.isVisible = state.enrolledAsText != null
    views.enrolledAsText.text = state.enrolledAsText?.provideString(context)
    views.sentAtText.text = state.requestAtText.provideString(context)
    views.noteInputText.setTextIfChanged(state.noteText)
    views.noteInputLayout.setErrorIfChanged(state.noteTextError?.provideString(context))
    views.footerText.setText(R.string.zelle_tap_request_to_complete)
    views.hintText.text = state.hintText.provideString(context)
    views.bottomButton.text = state.buttonText.provideString(context)
    views.bottomButton.isEnabled = state.sendEnabled

    // Both dialogs are matched by tag on each render, so repeated emissions reuse an existing
    // dialog rather than stacking new ones.
    renderConfirmationDialog(state.dialog, DIALOG_TAG)
    renderSendingRequest(state, SENDING_DIALOG_TAG)
  }

  private fun Fragment.renderSendingRequest(
    state: ReviewAndSendViewState,
    tag: String
  ) {
    // If the flag is off, any dialog under the tag is dismissed, and nothing happens when none
    // exists. If it is on, the dialog is reused or created through the fragment factory. commitNow
    // adds a new dialog synchronously, so it exists before render is called on it and later
    // lookups find it.
    if (!state.showSendAnimation) {
      (findSendingRequestDialog(tag) as? DialogFragment)?.dismiss()
    } else {
      // The dialog is only added when it isn't shown yet
      val dialog =
        findSendingRequestDialog(tag) ?: (childFragmentManager.fragmentFactory.instantiate(
          requireActivity().classLoader,
          SendingPaymentDialog::class.java.name
        ) as SendingPaymentDialog).also {
          childFragmentManager.beginTransaction().run {
            add(it, tag)
            commitNow()
          }
        }
      dialog.render(reviewAndSendDialogState(state))
    }
  }

  /**
   * Returns null when no fragment has this tag or when that fragment is not a
   * SendingPaymentDialog.
   */
  private fun findSendingRequestDialog(tag: String) =
    childFragmentManager.findFragmentByTag(tag) as? SendingPaymentDialog
}
