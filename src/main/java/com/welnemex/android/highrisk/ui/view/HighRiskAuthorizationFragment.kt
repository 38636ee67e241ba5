/*
 * Runs a password prompt for a high-risk authorization step and passes its outcome to a view model
 * shared across a navigation graph. Password view callbacks forward input to a fragment-scoped
 * view model. That view model's view state, result and call-institution streams drive rendering,
 * dialogs, phone calls and navigation. When the shared view model's state becomes NEEDS_CHECKED,
 * the fragment asks its own view model to check authorization. Each result is copied onto the
 * shared view model before the fragment pops itself off the back stack.
 */
package com.welnemex.android.highrisk.ui.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.R
import com.welnemex.android.highrisk.ui.databinding.FragmentHighRiskAuthorizationContentBinding
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationResult
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationStep
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewState
import com.welnemex.android.highrisk.ui.presentation.InternalHighRiskAuthorizationViewModel

class HighRiskAuthorizationFragment internal constructor(
  viewModelFactory: () -> InternalHighRiskAuthorizationViewModel.Factory,
) : Fragment(R.layout.fragment_high_risk_authorization),
  ViewStateConfirmationDialogFragment.Callbacks,
  NavigationOverride {

  companion object {
    private const val TAG_DIALOG = "dialogTag"
  }

  /**
   * Read lazily on first access; if the bundle entry is absent or of another type, the `!!` throws
   * NullPointerException.
   */
  private val args: HighRiskDestinations.Authorization.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? HighRiskDestinations.Authorization.Args)!!
  }
  /**
   * Built from the constructor's factory lambda and scoped to this fragment, so it survives
   * configuration changes but not removal.
   */
  private val viewModel: InternalHighRiskAuthorizationViewModel by viewModels { viewModelFactory() }

  // Scoped to the navigation graph whose id is passed in the args
  private val sharedViewModel: HighRiskAuthorizationViewModel by lazy {
    val navGraphId = args.scopedNavigationGraphId
    // Resolved only when a producer below is invoked; getBackStackEntry throws
    // IllegalArgumentException if that graph is not on the back stack.
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    // Calling value creates or fetches the view model at once, so the first touch of
    // sharedViewModel needs a working navigation controller.
    createViewModelLazy(
      HighRiskAuthorizationViewModel::class,
      storeProducer = { backStackEntry.viewModelStore },
      factoryProducer = { backStackEntry.defaultViewModelProviderFactory },
    ).value
  }

  private val views by viewBindings(FragmentHighRiskAuthorizationContentBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Submitting and pressing done both request authorization in the same way.
    views.highRiskPasswordView.callbacks = object : HighRiskPasswordView.Callbacks {
      override fun submitPassword() {
        viewModel.requestHighRiskAuthorization()
      }

      override fun passwordTextChanged(password: String) {
        viewModel.onUpdatePassword(password)
      }

      override fun onDoneClicked() {
        viewModel.requestHighRiskAuthorization()
      }
    }

    // Observers are bound to the view lifecycle, so they are dropped with the view and added again
    // when it is recreated.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.authorizationResult.observe(viewLifecycleOwner, ::onAuthorizationResult)
    viewModel.callInstitution.observe(viewLifecycleOwner, ::onCallInstitution)

    // Only NEEDS_CHECKED acts. LiveData redelivers its latest value to a new observer, so a
    // recreated view whose state is still NEEDS_CHECKED triggers another check.
    sharedViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { state ->
      if (HighRiskAuthorizationState.NEEDS_CHECKED == state) {
        viewModel.checkHighRiskAuthorization()
      }
    }
  }

  private fun render(viewState: HighRiskAuthorizationViewState) {
    // Both visibilities depend on the step. Any step other than Checking or PasswordEntry hides
    // both, though the password view is still rendered.
    views.progressBar.isVisible = viewState.step is HighRiskAuthorizationStep.Checking
    views.highRiskPasswordView.isVisible = viewState.step is HighRiskAuthorizationStep.PasswordEntry
    views.highRiskPasswordView.render(
      viewState.password,
      viewState.username,
      viewState.isValidToSubmit,
      viewState.showingProgress,
      viewState.inlineError,
    )
    renderConfirmationDialog(viewState.dialogViewState, TAG_DIALOG)
  }

  private fun onAuthorizationResult(result: HighRiskAuthorizationResult) {
    // Result types not listed here are not forwarded to the shared view model.
    when (result) {
      HighRiskAuthorizationResult.Authorized -> sharedViewModel.authorize()
      HighRiskAuthorizationResult.Locked -> sharedViewModel.locked()
      HighRiskAuthorizationResult.Cancelled -> sharedViewModel.cancel()
      HighRiskAuthorizationResult.Error -> sharedViewModel.error()
      else -> {} // Ignore
    }
    // Pops for every result, including the ignored ones, so this screen always closes once a
    // result arrives.
    findNavController().popBackStack()
  }

  private fun onCallInstitution(phoneNumber: String) {
    requireActivity().callPhoneNumber(phoneNumber)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // NEGATIVE is handled the same as dismissing the dialog; other buttons do nothing. The tag is
    // not checked.
    when (type) {
      DialogButton.POSITIVE -> viewModel.onDialogPositiveClicked()
      DialogButton.NEGATIVE -> viewModel.onDialogCancelled()
      else -> {}
    }
  }

  override fun onDialogCancelled(tag: String?) =
    viewModel.onDialogCancelled()

  /**
   * Returning true consumes back and up, so leaving the screen depends on the view model emitting
   * a result.
   */
  override fun navigateBack(): Boolean {
    viewModel.onBackPressed()
    return true
  }

  override fun navigateUp(): Boolean {
    viewModel.onBackPressed()
    return true
  }

  /**
   * The toolbar is reset on every resume. The cast throws ClassCastException if the host activity
   * does not implement ToolbarCallbacks.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks)
      .toolbarViewModel
      .updateToolbarConfiguration(
        ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(R.string.verification), navigationIcon = NavigationIcon.UpArrow),
      )
  }
}
