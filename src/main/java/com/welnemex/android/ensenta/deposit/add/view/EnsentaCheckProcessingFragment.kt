/*
 * Shows a processing screen for one captured check and turns the processing view model's states
 * into navigation. When the view model reports ReadyToProcess, the fragment collects the note and
 * selected account from the deposit-flow view model and the images and amount from the
 * add-check-flow view model, then submits them. On success the batch, check and funds text are
 * stored in the shared flow view model before moving to review or rejection. Failures open a retry
 * dialog whose answer reruns processing or pops back. Back press and toolbar Up both lead to the
 * cancel-deposit confirmation.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaAddCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaDepositProcessingViewModel
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaDepositProcessingViewModelFactory
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaDepositProcessingViewState
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessCheckParameters
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.Logs

internal class EnsentaCheckProcessingFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val fragmentViewModelFactory: EnsentaDepositProcessingViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_check_processing), NavigationOverride {
    /**
     * Scoped to the deposit-flow navigation graph, so every screen in that graph shares this
     * instance and its flowState. The factory lambda supplies the factory used to build it.
     */
    private val flowViewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }

    /**
     * Scoped to the add-check sub-graph, where the check images and amount were collected. No
     * factory is given, so the default one is used.
     */
    private val addCheckFlowViewModel by navGraphViewModels<EnsentaAddCheckFlowViewModel>(EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.id)

    /**
     * Scoped to this fragment alone, so its processing state lives only as long as this fragment
     * does.
     */
    private val viewModel by viewModels<EnsentaDepositProcessingViewModel> {
        fragmentViewModelFactory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so it only intercepts back while the fragment is
        // active. The cancel confirmation replaces the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
            )
        }

        // Registered in onCreate so a result from the retry dialog sent under this request key is
        // picked up. Retry runs processCheck again, and cancel pops this screen.
        setOopsTryAgainDialogListener(
            processingErrorDialogRequest,
            ::processCheck,
            ::cancelProcessing,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never gets a second observer.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                EnsentaDepositProcessingViewState.Processing -> {
                    // Do nothing
                }
                // Submission starts from this state rather than directly from onViewCreated, so it
                // only happens when the view model reports it is ready.
                EnsentaDepositProcessingViewState.ReadyToProcess -> {
                    processCheck()
                }
                is EnsentaDepositProcessingViewState.Success -> {
                    // The shared flow view model is updated before navigating, so the review
                    // screen can read the new batch, check and funds text from it.
                    flowViewModel.setBatch(viewState.batch)
                    flowViewModel.addCheck(viewState.check)
                    flowViewModel.setFundsAvailability(viewState.fundsAvailabilityText)
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.CheckProcessing.reviewDeposit,
                        EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args,
                    )
                }
                is EnsentaDepositProcessingViewState.SuccessWithRiskFactors -> {
                    // The same data is stored even when risk factors exist. The rejection screen
                    // also gets the check id, whether the check is fixable and the reasons as
                    // arguments.
                    flowViewModel.setBatch(viewState.batch)
                    flowViewModel.addCheck(viewState.check)
                    flowViewModel.setFundsAvailability(viewState.fundsAvailabilityText)
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.CheckProcessing.checkRejected,
                        EnsentaDestinations.EnsentaDepositFlow.CheckRejected.Args(
                            checkId = viewState.check.id,
                            isFixable = viewState.isFixable,
                            rejectionReasons = viewState.riskFactors,
                        ),
                    )
                }
                // The dialog receives the same request key the listener in onCreate was registered
                // with, which routes its result back to processCheck or cancelProcessing.
                EnsentaDepositProcessingViewState.Error -> {
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.showOopsTryAgain,
                        EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args(
                            processingErrorDialogRequest,
                        ),
                    )
                }
                // Session expiry opens its own dialog instead of the retry dialog, so the user
                // cannot simply retry.
                EnsentaDepositProcessingViewState.EnsentaSessionExpired -> {
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.showSessionExpiredDialog,
                        EnsentaDestinations.SessionExpired.Args("DEPOSIT"),
                    )
                }
            }
        }
    }

    private fun processCheck() {
        // The values are read at call time, so a retry uses whatever the shared view models hold
        // at that moment.
        val depositNote = flowViewModel.flowState.value.depositNote
        val selectedAccount = flowViewModel.flowState.value.selectedAccount
        val checkState = addCheckFlowViewModel.checkState.value
        // Only the account and the two images are required. The note and amount are passed on
        // without checks. If any required value is null, a non-fatal exception names which fields
        // were missing, and the flow moves to the unrecoverable-error screen instead of
        // submitting.
        if (selectedAccount == null ||
            checkState.checkFrontBytes == null ||
            checkState.checkBackBytes == null
        ) {
            Logs.reportException(
                NonFatalEnsentaDepositFlowMissingData(
                    "Some required data is missing:" +
                        "\nSelected account missing?: ${selectedAccount == null}" +
                        "\nCheck front image missing?: ${checkState.checkFrontBytes == null}" +
                        "\nCheck back image missing?: ${checkState.checkBackBytes == null}",
                ),
            )
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
                EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args,
            )
        } else {
            viewModel.processCheck(
                ProcessCheckParameters(
                    note = depositNote,
                    selectedAccount = selectedAccount,
                    checkAmount = checkState.checkAmount,
                    checkFrontBytes = checkState.checkFrontBytes,
                    checkBackBytes = checkState.checkBackBytes,
                ),
            )
        }
    }

    /**
     * Toolbar Up does the same as the back callback. Returning true marks the event as handled.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
        )
        return true
    }

    /**
     * Set on every resume, so the title, up arrow and drawer highlight come back after dialogs or
     * other screens. The ToolbarCallbacks cast is a hard cast and throws if the activity does not
     * implement it. The drawer uses a safe cast and is skipped in that case.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.UpArrow,
            ),
        )

        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    /**
     * Removes this screen from the back stack, returning to the previous destination.
     */
    private fun cancelProcessing() {
        findNavController().popBackStack()
    }

    private companion object {
        /**
         * This string is the request key shared by the retry dialog's arguments and the result
         * listener, so the two must keep the same value.
         */
        @Deprecated("Use Results API for this.")
        public const val processingErrorDialogRequest: String =
            "EnsentaCheckProcessingFragment.processingErrorDialogRequest"
    }
}
