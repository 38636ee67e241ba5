/*
 * Runs the processing step when a check already in a deposit is edited. On entry it sends the
 * edited amount and images from the edit-flow view model, plus the batch and original check from
 * the deposit-flow view model, to this screen's view model, then reacts to the view state that
 * comes back. Both flow view models are scoped to navigation graphs, so sibling screens share
 * them, and the edit-flow one is seeded from the deposit flow's check for checkId. On success the
 * returned check replaces the cached one before moving on to review or rejection, and an error
 * opens a dialog whose retry calls processCheck again.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaEditCheckProcessingViewState
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CancelDeposit
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CheckRejected
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.DepositReview
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.SessionExpired
import com.welnemex.android.utils.Logs

class EnsentaEditCheckProcessingFragment(
  private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
  private val fragmentViewModelFactory: EnsentaEditCheckProcessingViewModelFactory
) : Fragment(R.layout.fragment_ensenta_check_processing), NavigationOverride {

  /**
   * The cast uses as? and then !!, so missing arguments or a different Parcelable type throw on
   * first access, not at construction.
   */
  private val fragmentArgs: ProcessingCheck.Args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? ProcessingCheck.Args)!!
  }

  /**
   * Lazy, because the arguments bundle can only be read after the fragment has arguments.
   */
  private val checkId by lazy { fragmentArgs.checkId }

  /**
   * Scoped to the deposit flow graph, so every screen in that graph shares this instance, and the
   * factory runs only when none exists yet.
   */
  private val flowViewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(
    EnsentaDepositFlow.id
  ) { depositFlowViewModelFactory.create() }

  /**
   * This block runs only when the edit-flow graph has no view model yet. Later screens reuse it,
   * so the original check's amount and images are just starting values that later edits replace.
   */
  private val editFlowViewModel by navGraphViewModels<EnsentaDepositEditCheckFlowViewModel>(
    EnsentaDepositFlow.EditCheckFlow.id
  ) {

    // The check for checkId must already be in the flow.
    val originalCheck =
      with(flowViewModel.flowState.value) {
        checks.getOrException(checkId)
      }

    EnsentaDepositEditCheckFlowViewModelFactory().create(
      originalCheck.checkAmount,
      originalCheck.checkImages
    )
  }

  private val viewModel: EnsentaEditCheckProcessingViewModel by viewModels {
    fragmentViewModelFactory.create()
  }

  /**
   * This is the cancel action of the processing error dialog.
   */
  private fun cancelProcessing() {
    findNavController().safeNavigate(
      ProcessingCheck.cancelProcessing,
      EmptyArgs
    )
  }

  /**
   * Returning true marks the up event as handled, so the default up navigation is replaced by the
   * cancel-deposit confirmation.
   */
  override fun navigateUp(): Boolean {
    findNavController().safeNavigate(
      EnsentaDepositFlow.confirmCancelDepositFlow,
      CancelDeposit.Args
    )
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registered with this fragment as owner, so the callback works only while this fragment is
    // active, and back leads to the same confirmation as up.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      findNavController().safeNavigate(
        EnsentaDepositFlow.confirmCancelDepositFlow,
        CancelDeposit.Args
      )
    }

    // Registered in onCreate, not per view, so the dialog's retry or cancel result is delivered to
    // this fragment under the shared request key.
    setOopsTryAgainDialogListener(
      processingErrorDialogRequest,
      ::processCheck,
      ::cancelProcessing
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {

    // Observed with the view's lifecycle, so updates stop when the view is destroyed.
    viewModel.viewState.observe(viewLifecycleOwner) {
      when (it) {
        EnsentaEditCheckProcessingViewState.ReadyToProcess -> {
          processCheck()
        }

        // Nothing to do while the request is in flight.
        EnsentaEditCheckProcessingViewState.Processing -> {}

        is EnsentaEditCheckProcessingViewState.Success -> {
          // The cache is updated before navigating, so the review screen reads the edited check
          // from the shared deposit-flow view model.
          applyEditsToCache(it.check)
          findNavController().safeNavigate(
            ProcessingCheck.reviewEditedDeposit,
            DepositReview.Args
          )
        }

        is EnsentaEditCheckProcessingViewState.SuccessWithRiskFactors -> {
          applyEditsToCache(it.check)
          // The rejection screen gets the check id, whether the problem can be fixed, and the risk
          // factors the view model returned.
          findNavController().safeNavigate(
            ProcessingCheck.checkEditRejected,
            CheckRejected.Args(checkId, it.isFixable, it.riskFactors)
          )
        }

        EnsentaEditCheckProcessingViewState.EnsentaSessionExpired -> {
          findNavController().safeNavigate(
            EnsentaDepositFlow.showSessionExpiredDialog,
            SessionExpired.Args("DEPOSIT")
          )
        }

        // The request key travels with the dialog, so its result reaches the listener registered
        // in onCreate.
        EnsentaEditCheckProcessingViewState.Error -> {
          findNavController().safeNavigate(
            EnsentaDepositFlow.showOopsTryAgain,
            OopsTryAgain.Args(processingErrorDialogRequest)
          )
        }

        else -> {}
      }
    }
  }

  /**
   * Reapplied on every resume because the toolbar belongs to the activity. The toolbar cast is a
   * hard cast and throws if the activity lacks ToolbarCallbacks, while the drawer cast is skipped
   * when it doesn't match.
   */
  override fun onResume() {
    super.onResume()

    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(R.string.deposit_checks),
        navigationIcon = NavigationIcon.UpArrow
      )
    )

    (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
      SelectableNavigationItem.DepositChecks
    )
  }

  /**
   * Reads the flow state and edit values as they are when called, so a retry from the error dialog
   * sends the latest edits.
   */
  private fun processCheck() {
    val flowState = flowViewModel.flowState.value
    val checkAmount =
      editFlowViewModel.viewState.value.checkAmount
    val front = editFlowViewModel.checkFrontImage.value
    val back = editFlowViewModel.checkBackImage.value

    // All three are required. If any is missing, a non-fatal report records which ones, and the
    // user goes to the unrecoverable error screen instead of processing.
    if (flowState.selectedAccount != null &&
      flowState.batch != null &&
      flowState.checks[checkId] != null
    ) {
      // The null test above means this lookup is for a check known to be present.
      val check = flowState.checks.getOrException(checkId)
      viewModel.processCheck(
        flowState.batch,
        check,
        checkAmount,
        front,
        back
      )
    } else {
      Logs.reportException(
        NonFatalEnsentaDepositFlowMissingData(
          "Some required data is missing:\n" +
            "Selected account missing?: ${flowState.selectedAccount == null}\n" +
            "Batch missing?: ${flowState.batch == null}\n" +
            "Check missing?: ${flowState.checks[checkId] == null}"
        )
      )
      findNavController().safeNavigate(
        EnsentaDepositFlow.showUnrecoverableError,
        UnrecoverableError.Args
      )
    }
  }

  private fun applyEditsToCache(updatedCheck: Check) {
    flowViewModel.updateCheck(updatedCheck)
  }

  private companion object {
    /**
     * The key links the error dialog to its listener. Prefixing it with the class name keeps it
     * apart from other screens' dialog requests.
     */
    const val processingErrorDialogRequest =
      "EnsentaEditCheckProcessingFragment.processingErrorDialogRequest"
  }
}
