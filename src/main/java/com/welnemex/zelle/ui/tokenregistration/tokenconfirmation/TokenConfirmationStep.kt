/*
 * Shows the confirmation screen of the token registration flow, but only while that flow's scoped
 * dependencies still exist; otherwise it navigates to the activity overview and sets nothing up.
 * When the flow exists, it wires the views and then observes the view model's state, redrawing
 * every part of the screen from each emitted state. Clicks and dialog callbacks are passed on to
 * the view model, so the fragment only renders. The pending payments controller is created in
 * onCreate, before any view exists; its adapter is attached in onViewCreated and detached in
 * onDestroyView, so the controller outlives each view.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.view.decoration.InsetVerticalDivider
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleTokenConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

/**
 * Separate tags for the progress dialog and the confirmation dialog, passed to the two render
 * helpers in render.
 */
private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
private const val DIALOG_TAG = "dialog_tag"

/*
 Zelle TokenConfirmation screen: acknowledges the Zelle token registration and lists
 the pending transactions, if any, so the user may either continue with the
 call to action or go to the activity.
 */
public class TokenConfirmationStep() : Fragment(R.layout.zelle_token_confirmation_step),
  ShadowSyntax, ZelleActivityCallbacksSyntax,
  ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Assigned in onCreate, so reading it before onCreate throws; it belongs to the fragment rather
   * than the view.
   */
  private lateinit var controller: PendingPaymentsController

  /**
   * Built lazily from the flow's scoped dependencies plus this screen's module; its first access
   * is the observe call in onViewCreated, after the scope check, so the factory only runs once the
   * scope is known to exist.
   */
  private val viewModel: TokenConfirmationViewModel by viewModels {
    stepViewModelFactory(
      scopedDependencies(ZelleDestinations.MainFlow.TokenRegistrationFlow.id) + tokenConfirmationModule()
    )
  }

  private val views by viewBindings(ZelleTokenConfirmationStepContentBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    controller = PendingPaymentsController()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // the flow's scoped dependencies are gone, so move to the overview
    if (!scopedDependenciesExists(ZelleDestinations.MainFlow.TokenRegistrationFlow.id)) {
      // Returning here skips all view setup and observation, so the view model is never created on
      // this path.
      findNavController().safeNavigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.resetToActivityOverview, ZelleDestinations.MainFlow.ActivityOverview.Args)
      return
    }

    setupActionBar()
    setUpRecyclerView()
    setUpBottomButton()
    setupButtonListeners()

    viewModel.viewState.observe(viewLifecycleOwner) {
      render(it)
    }
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  private fun setupActionBar() {
    val titleRes = R.string.zelle_title
    val cta = ActionBar(title = getString(titleRes))
    renderActionBar(cta)
  }

  private fun setUpRecyclerView() {
    views.pendingPayments.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = controller.adapter
      addItemDecoration(
        InsetVerticalDivider(
          requireContext(),
          R.dimen.zelle_list_divider_inset
        )
      )
      // With nested scrolling off, the list moves with the enclosing nestedScrollView instead of
      // scrolling on its own.
      ViewCompat.setNestedScrollingEnabled(this, false)
    }
  }

  private fun setUpBottomButton() {
    with(views) {
      bottomPanel.setupWithNestedScroll(nestedScrollView)
      bottomButton.setOnClickListener { viewModel.onCtaClick() }
      // Both buttons call the same handler; renderCtaButton keeps exactly one of them visible.
      requestsAvailableBottomButton.setOnClickListener { viewModel.onCtaClick() }
    }
  }

  private fun setupButtonListeners() {
    views.activityButton.setOnClickListener {
      viewModel.onActivityButtonClick()
    }

    views.addNewTokenButton.setOnClickListener {
      viewModel.onAddNewTokenButtonClick()
    }
  }

  /**
   * Every section is rebuilt from the full state on each emission, so the fragment keeps no screen
   * state of its own.
   */
  private fun render(viewState: TokenConfirmationViewState) {
    renderText(viewState)
    renderTokenText(viewState)
    renderSubText(viewState)
    renderPendingPayments(viewState)
    renderCtaButton(viewState)
    renderProgressDialog(viewState.progressMessage, PROGRESS_DIALOG_TAG)
    renderConfirmationDialog(viewState.dialogState, DIALOG_TAG)
  }

  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  private fun renderText(viewState: TokenConfirmationViewState) {
    views.text.text = viewState.message.provideString(requireContext())
  }

  private fun renderTokenText(viewState: TokenConfirmationViewState) {
    views.tokenText.text = viewState.tokenText.provideString(requireContext())
  }

  private fun renderPendingPayments(viewState: TokenConfirmationViewState) {
    views.pendingPayments.isGone = viewState.pendingActivityViewStates.isEmpty()
    // The activity button needs both a non-empty list and a non-zero payment count; for example,
    // two items with pendingPaymentsCount 0 show the list but hide the button.
    views.activityButton.isGone =
      viewState.pendingActivityViewStates.isEmpty() || (viewState.pendingPaymentsCount == 0)

    // The controller receives the list even when it is empty, so stale items from an earlier state
    // are replaced.
    controller.data = viewState.pendingActivityViewStates
  }

  private fun renderSubText(viewState: TokenConfirmationViewState) {
    views.subText.apply {
      // A disclaimer that resolves to null or blank hides the view; the string is resolved once
      // for the check and again for the text.
      isVisible = !viewState.disclaimer.provideString(requireContext()).isNullOrBlank()
      text = viewState.disclaimer.provideString(requireContext())
    }
  }

  private fun renderCtaButton(viewState: TokenConfirmationViewState) {
    views.apply {
      // For example, pendingRequestsCount 3 shows the requests button, while 0 or any negative
      // count shows the plain bottom button.
      if (viewState.pendingRequestsCount > 0) {
        bottomButton.isVisible = false
        requestsAvailableBottomButton.isVisible = true
      } else {
        bottomButton.isVisible = true
        requestsAvailableBottomButton.isVisible = false
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter stops the destroyed RecyclerView from staying referenced by the
    // controller, which lives on with the fragment.
    views.pendingPayments.adapter = null
  }
}
