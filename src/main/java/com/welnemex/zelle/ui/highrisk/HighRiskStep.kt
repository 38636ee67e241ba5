/*
 * Hosts the high-risk password check screen: it reads navigation args from the fragment bundle,
 * builds HighRiskViewModel from the flow's scoped dependencies plus highRiskModule, and wires
 * HighRiskView to it. On view creation it first checks that the scoped dependencies still exist
 * and otherwise leaves the flow; only then does it observe state, set the action bar title and
 * attach input callbacks. Typed input and dialog results go to the view model, whose view state
 * comes back to redraw the form, the spinner and the confirmation dialog.
 */
package com.welnemex.zelle.ui.highrisk

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.exitFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleHighriskStepContentBinding
import com.welnemex.zelle.ui.di.plus
import com.welnemex.android.common.ui.viewBindings

private const val DIALOG_TAG = "dialog_tag"

internal class HighRiskStep :
  Fragment(R.layout.zelle_highrisk_step),
  ZelleActivityCallbacksSyntax,
  ViewStateConfirmationDialogFragment.Callbacks {
  private val views by viewBindings(ZelleHighriskStepContentBinding::bind)

  // Navigation arguments are stored as a parcelable in the fragment's bundle
  private val args: ZelleDestinations.HighRiskAuthorization.Args by LazyValueHolder {
    (
      requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        as? ZelleDestinations.HighRiskAuthorization.Args
    )!!
  }

  /**
   * Built lazily on first access; the factory gets the dependencies scoped to the nav graph named
   * in args, merged with highRiskModule through the imported plus operator.
   */
  private val viewModel: HighRiskViewModel by viewModels {
    stepViewModelFactory(
      scopedDependencies(navGraphId = args.scopedNavigationGraphId) +
        highRiskModule(),
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Returning here, before observeState reads viewModel, means the lazy view model is never
    // created when the scoped dependencies are absent.
    if (!scopedDependenciesExists(navGraphId = args.scopedNavigationGraphId)) {
      findNavController().exitFlow(
        flowId = args.scopedNavigationGraphId,
      )
      return
    }

    observeState()
    setupActionBar()
    setupListeners()
    viewModel.navigation.observeWith(this)
  }

  /**
   * Runs on every resume; the host activity must implement BackgroundImageCallbacks, otherwise the
   * cast throws ClassCastException.
   */
  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    viewModel.onDialogClicked(
      type = type,
      tag = tag,
    )
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  private fun observeState() {
    // Observed with viewLifecycleOwner so updates stop once the view is destroyed; the spinner and
    // the form are shown one at a time, never both.
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      views.loading.isVisible = state.showingLoading
      views.highRisk.isVisible = !state.showingLoading
      // The inline error is a StringProvider turned into text here with the current Context; null
      // passes through as no error.
      views.highRisk.render(
        newPassword = state.password,
        newUsername = state.username,
        submitEnabled = state.isValidToSubmit,
        showingProgress = state.showingProgress,
        passwordError = state.inlineError?.provideString(requireContext()),
      )
      renderConfirmationDialog(
        viewState = state.dialogState,
        tag = DIALOG_TAG,
      )
    }
  }

  private fun setupActionBar() {
    renderActionBar(
      viewState =
        ActionBar(
          title = getString(R.string.zelle_verification),
        ),
    )
  }

  private fun setupListeners() {
    views.highRisk.callbacks =
      object : HighRiskView.Callbacks {
        // Each text change goes straight to the view model, and the field's content comes back
        // through state.password on the next render.
        override fun passwordTextChanged(password: String) = viewModel.onPasswordUpdated(password)

        override fun submitPassword() = viewModel.onSubmitCredentialsClicked()
      }
  }
}
