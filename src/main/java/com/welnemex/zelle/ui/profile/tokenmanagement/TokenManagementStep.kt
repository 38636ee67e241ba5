/*
 * Shows the list of payment tokens and relays user actions to TokenManagementViewModel, which is
 * built from the injected Kodein graph plus a module configured by the too-many-tokens argument.
 * Clicks on list rows and the add action go through a TokenManagementController to the view model.
 * Dialog and item-selection callbacks go straight to the view model. Each state the view model
 * emits is pushed into the controller's list and drives the progress, confirmation and
 * account-selection dialogs. Data is fetched again every time the fragment resumes.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleTokenManagementStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.itemselection.renderItemSelectionDialog
import com.welnemex.zelle.ui.itemselection.toDialogViewState
import org.kodein.di.Kodein

internal class TokenManagementStep(val kodeinGraph: Kodein) : Fragment(R.layout.zelle_token_management_step),
  ViewStateConfirmationDialogFragment.Callbacks, ItemSelectionDialogFragment.Callbacks, ZelleActivityCallbacksSyntax {
  private val viewModel: TokenManagementViewModel by viewModels {
    // If there are no arguments or the key is absent, the flag is false. The lambda runs lazily,
    // so arguments are read only when viewModel is first accessed.
    stepViewModelFactory(kodeinGraph + tokenManagementModule(arguments?.getBoolean(EXTRA_TOO_MANY_TOKENS) ?: false))
  }
  private val views by viewBindings(ZelleTokenManagementStepContentBinding::bind)
  private lateinit var controller: TokenManagementController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This must run before onViewCreated, because setupList reads controller.adapter and the
    // lateinit field would throw if it were unset. The lambdas resolve viewModel only on the first
    // click.
    controller = TokenManagementController(
      onActionClickListener = { viewModel.onAddNewTokenClicked() },
      onTokenManagementDeleteClickListener = { viewModel.onTokenDeleteClicked(it) },
      onTokenAccountClickListener = { viewModel.onTokenAccountClicked(it) }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupActionBar()
    setupList()
    observeState()
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, not only the first one. The cast below throws if the hosting
    // activity does not implement BackgroundImageCallbacks.
    viewModel.fetchData()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type, tag)
  override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled(tag)
  override fun onDismissed() = viewModel.onAccountSelectionDismissed()
  override fun onCancelClicked() = viewModel.onAccountSelectionCancelClicked()
  override fun onItemSelected(item: String) = viewModel.onAccountSelected(item)

  private fun setupActionBar() {
    renderActionBar(ActionBar(getString(R.string.zelle_manage_payment_profiles)))
  }

  private fun setupList() {
    views.list.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = controller.adapter
    }
  }

  private fun observeState() {
    // Observing with viewLifecycleOwner binds the observers to the current view. A view recreated
    // after onDestroyView registers them afresh in onViewCreated.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  private fun render(state: TokenManagementViewState) {
    controller.state = state
    renderProgressDialog(state.progressMessage, TAG_PROGRESS_DIALOG)
    renderConfirmationDialog(state.dialogState, TAG_CONFIRMATION_DIALOG)
    // When no account selection is pending, the safe call passes null in place of a dialog state.
    renderItemSelectionDialog(state.accountSelectionState?.toDialogViewState(getString(R.string.zelle_primary_account)), TAG_ACCOUNT_SELECTION_DIALOG)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The controller and its adapter live as long as the fragment, while the list view is
    // recreated. Clearing the adapter detaches the old view from it.
    views.list.adapter = null
  }

  // This step offers no retry action.
  override fun onRetryClicked() {}

  companion object {
    /**
     * This key is read when the view-model factory builds the token management module.
     */
    private const val EXTRA_TOO_MANY_TOKENS = "extra.too_many_tokens"
    private const val TAG_PROGRESS_DIALOG = "progress_dialog"
    private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"
    private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"
  }
}
