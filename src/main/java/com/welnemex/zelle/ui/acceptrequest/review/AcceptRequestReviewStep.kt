/*
 * Fragment for the review-and-send step of accepting a request. If the accept-request flow's
 * scoped dependencies are absent, it navigates back to the activity overview. Otherwise it wires
 * clicks and note edits to the view model and observes its view state. Each render sets every
 * field and reconciles four child dialogs, found by tag in childFragmentManager. A dialog is shown
 * when its state is present and dismissed when it is absent, so state alone decides what is on
 * screen. Callbacks from the confirmation and item-selection dialogs are forwarded unchanged to
 * the view model.
 */
package com.welnemex.zelle.ui.acceptrequest.review

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct2.fold
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.SendingPaymentDialog
import com.welnemex.zelle.ui.common.dialog.acceptRequestDialogState
import com.welnemex.zelle.ui.common.extensions.EditTextSyntax
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleAcceptRequestReviewStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.itemselection.renderItemSelectionDialog
import com.welnemex.zelle.ui.itemselection.toDialogViewState
import com.welnemex.zelle.ui.sendmoney.enteramount.RegDNoticeBottomSheet

/**
 * Tags let render find an existing child dialog instead of adding a duplicate; render passes
 * matching literal strings.
 */
private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"

private const val TAG_REG_D_NOTICE_DIALOG = "reg_d_notice"

private const val SENDING_DIALOG_TAG = "sending_dialog_tag"

private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"

class AcceptRequestReviewStep :
  Fragment(R.layout.zelle_accept_request_review_step),
  ShadowSyntax,
  ZelleActivityCallbacksSyntax,
  EditTextSyntax,
  ViewStateConfirmationDialogFragment.Callbacks,
  ItemSelectionDialogFragment.Callbacks {

  /**
   * The viewModels delegate is lazy, so this factory first runs at the viewState observe call,
   * after onViewCreated has confirmed the scoped dependencies exist.
   */
  private val viewModel: AcceptRequestReviewViewModel by viewModels {
    stepViewModelFactory(scopedDependencies() + acceptRequestReviewModule())
  }

  private val views by viewBindings(ZelleAcceptRequestReviewStepContentBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without the accept-request flow's dependencies, fall back to the activity overview.
    if (!scopedDependenciesExists(ZelleDestinations.MainFlow.AcceptRequestFlow.id)) {
      findNavController().safeNavigate(
        ZelleDestinations.MainFlow.AcceptRequestFlow.resetToActivityOverview,
        ZelleDestinations.MainFlow.ActivityOverview.Args,
      )
      // Skips all setup and observers, so the view model is never created on this path.
      return
    }
    setupActionBar()
    setupFundingAccount()
    setupNoteInput()
    setUpBottomButton()

    // Renders on every emission while the view lifecycle is active.
    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }

    // The toast appears only for a non-null string resource, but the shake animation on the note
    // field runs on every emission.
    viewModel.showNoteInputWarning.observe(viewLifecycleOwner) {
      it?.let {
        Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
      }
      with(AnimatorInflater.loadAnimator(context, R.animator.zelle_animator_invalid)) {
        setTarget(views.noteInputText)
        start()
      }
    }
    viewModel.navigation.observeWith(this)
  }

  private fun setupActionBar() =
    renderActionBar(
      ActionBar(
        title = getString(R.string.zelle_review_and_send),
      ),
    )

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.zelle_send_menu, menu)
  }

  /**
   * The close item is consumed by returning true; other items get the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    when (item.itemId) {
      R.id.zelle_close_send -> {
        viewModel.onCloseClicked()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }

  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupFundingAccount() {
    views.fundingAccount.setOnClickListener { viewModel.onSelectAccount() }
  }

  private fun setupNoteInput() {
    // Each edit sends the whole note; render writes it back only through setTextIfChanged.
    views.noteInputText.doOnTextChanged { s -> viewModel.onNoteInputUpdated(s.toString()) }
  }

  private fun setUpBottomButton() {
    views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
    views.bottomButton.setOnClickListener { viewModel.onSendButtonClick() }
  }

  /**
   * Tag identifies which confirmation dialog was answered or cancelled.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) =
    viewModel.onDialogClicked(type, tag)

  override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)

  /**
   * The item-selection callbacks all apply to the funding-account picker.
   */
  override fun onRetryClicked() = viewModel.onSelectAccountRetry()

  override fun onCancelClicked() = viewModel.onSelectAccountCancel()

  override fun onItemSelected(item: String) = viewModel.onAccountSelected(item)

  override fun onDismissed() = viewModel.onSelectAccountDismissed()

  /**
   * Texts are resolved against the current context on every render, then the four dialogs are
   * reconciled with the same state.
   */
  private fun render(state: AcceptRequestReviewViewState) {
    val context = requireContext()
    views.amountText.text = state.amountText.provideString(context)
    state.avatarViewState.fold(
      { views.avatar.setInitials(it.provideString(context)) },
      { views.avatar.setImage(it) }
    )
    views.sentToText.text = state.sentToText.provideString(context)
    views.enrolledAsText.isGone = state.enrolledAsText == null
    views.enrolledAsText.text = state.enrolledAsText?.provideString(context)
    views.sentAtText.text = state.sentAtText.provideString(context)
    views.fundingAccount.text = state.fundingAccountText.provideString(context)
    views.noteInputText.setTextIfChanged(state.noteText)
    views.noteInputLayout.setErrorIfChanged(state.noteTextError?.provideString(context))
    views.hintText.isGone = state.estimateText.isNullOrBlank()
    views.hintText.text = state.estimateText
    views.bottomButton.text = state.buttonText.provideString(context)
    views.bottomButton.isEnabled = state.sendEnabled

    // A null accountSelection passes a null view state for the picker.
    renderItemSelectionDialog(
      viewState = state.accountSelection?.toDialogViewState(getString(R.string.zelle_from_account)),
      tag = "account_selection_dialog",
    )
    renderConfirmationDialog(state.dialog, "confirmation_dialog")
    renderRegDNotice(state.regDNotice, "reg_d_notice")
    renderSendingPayment(state, "sending_dialog_tag")
  }

  /**
   * False dismisses any existing dialog. True reuses the dialog found by tag or adds a new one,
   * then renders the current state into it.
   */
  private fun Fragment.renderSendingPayment(
    state: AcceptRequestReviewViewState,
    tag: String,
  ) {
    when (state.showSendAnimation) {
      false -> findSendingPaymentDialog(tag)?.dismiss()
      true -> {
        // commitNow makes the add synchronous, so the next render finds this dialog by tag instead
        // of adding a second one.
        val dialog = findSendingPaymentDialog(tag) ?: childFragmentManager.fragmentFactory
          .instantiate(requireActivity().classLoader, SendingPaymentDialog::class.java.name)
          .let { it as SendingPaymentDialog }
          .let { dialog ->
            childFragmentManager.beginTransaction()
              .add(dialog, tag)
              .commitNow()
            dialog
          }
        dialog.render(acceptRequestDialogState(state))
      }
    }
  }

  private fun findSendingPaymentDialog(tag: String): SendingPaymentDialog? =
    childFragmentManager.findFragmentByTag(tag) as? SendingPaymentDialog

  private fun renderRegDNotice(viewState: String?, tag: String) {
    when (viewState) {
      null -> findRegDNoticeBottomSheet(tag)?.dismiss()
      else -> {
        // Same find-or-create pattern as the sending dialog, instantiated through the fragment
        // factory.
        val dialog = findRegDNoticeBottomSheet(tag) ?: childFragmentManager.fragmentFactory
          .instantiate(requireActivity().classLoader, RegDNoticeBottomSheet::class.java.name)
          .let { it as RegDNoticeBottomSheet }
          .apply {
            // The qualifier is needed because inside apply, this is the sheet itself, not the
            // fragment.
            this@AcceptRequestReviewStep.childFragmentManager.beginTransaction()
              .add(this, tag)
              .commitNow()
          }
        // Attached on every render, so a sheet restored by tag after recreation reaches this view
        // model too.
        dialog.onAccept = { dontShowAgain -> viewModel.onRegDNoticeAccepted(dontShowAgain) }
        dialog.onDismiss = { viewModel.onRegDNoticeDismissed() }
        dialog.render(viewState)
      }
    }
  }

  /**
   * Returns null when no fragment has the tag or it is of another type.
   */
  private fun findRegDNoticeBottomSheet(tag: String): RegDNoticeBottomSheet? =
    childFragmentManager.findFragmentByTag(tag) as? RegDNoticeBottomSheet
}
