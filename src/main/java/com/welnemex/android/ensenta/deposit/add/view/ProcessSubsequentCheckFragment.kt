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
import com.welnemex.android.ensenta.deposit.add.presentation.AddSubsequentCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckParameters
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckViewModel
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckViewModelFactory
import com.welnemex.android.ensenta.deposit.add.presentation.ProcessSubsequentCheckViewState
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.Logs

/**
 * Attempts to add the check to the current deposit. If the check is accepted, the deposit review
 * is opened. If the check is rejected, the check-rejected screen is opened. And if any errors
 * occur, an 'oops, try again' dialog is shown to the user.
 *
 * @property depositFlowViewModelFactory factory for generating ViewModels scoped to the lifetime of
 * the entire deposit flow navgraph (not just the subsequent-check flow -- use
 * [AddSubsequentCheckFlowViewModel] for that).
 * @property fragmentViewModelFactory factory for generating ViewModels scoped to the lifetime of
 * this fragment. (We create a new VM each time this fragment is created; each time the fragment ends,
 * the VM is destroyed with it.)
 */
class ProcessSubsequentCheckFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val fragmentViewModelFactory: ProcessSubsequentCheckViewModelFactory
) : Fragment(R.layout.fragment_ensenta_check_processing), NavigationOverride {

    // The ViewModel that lives as long as this Fragment (i.e. is created when this fragment
    // is created and destroyed with this fragment).
    private val viewModel by viewModels<ProcessSubsequentCheckViewModel> {
        // A new ViewModel per fragment instance, so no processing state is carried over from an
        // earlier visit.
        fragmentViewModelFactory.create()
    }

    // The ViewModel for the entire deposit flow.
    private val flowViewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(
        navGraphId = EnsentaDestinations.EnsentaDepositFlow.id,
        factoryProducer = { depositFlowViewModelFactory.create() }
    )

    // The ViewModel for the subsequent-add-check flow.
    private val addCheckFlowViewModel by navGraphViewModels<AddSubsequentCheckFlowViewModel>(
        navGraphId = EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.id
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed. Back asks the user to confirm cancelling the whole deposit instead of popping
        // back into the capture steps.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().safeNavigate(
                actionId = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
            )
        }

        // Registered in onCreate so the dialog's result still reaches this fragment after it is
        // recreated. The request key must match the one passed to the dialog in the Error branch,
        // or the clicks are never delivered.
        setOopsTryAgainDialogListener(
            request = processingErrorDialogRequest,
            onRetry = {
                // Reattempt to process the check.
                processCheck()
            },
            onCancel = {
                cancelProcessing()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                ProcessSubsequentCheckViewState.Processing -> {
                    // Do nothing so we just show whatever progress indicator we normally display for this
                    // screen.
                }

                ProcessSubsequentCheckViewState.ReadyToProcess -> {
                    // Processing starts only when the ViewModel reports it is ready. The button
                    // clicks in the retry dialog call the same method, so both paths share the
                    // missing-data checks.
                    processCheck()
                }

                is ProcessSubsequentCheckViewState.Success -> {
                    // The check is stored in the deposit-flow ViewModel before navigating, because
                    // that ViewModel outlives this fragment and the review screen reads the
                    // deposit from it.
                    flowViewModel.addCheck(viewState.check)
                    flowViewModel.setFundsAvailability(viewState.fundsAvailabilityText)
                    findNavController().safeNavigate(
                        actionId = EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.reviewDeposit,
                        args = EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args
                    )
                }

                is ProcessSubsequentCheckViewState.SuccessWithRiskFactors -> {
                    // A rejected check is still added to the deposit, and its id is passed on so
                    // the check-rejected screen can refer to that same check.
                    flowViewModel.addCheck(viewState.check)
                    flowViewModel.setFundsAvailability(viewState.fundsAvailabilityText)
                    findNavController().safeNavigate(
                        actionId = EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.checkRejected,
                        args = EnsentaDestinations.EnsentaDepositFlow.CheckRejected.Args(
                            checkId = viewState.check.id,
                            isFixable = viewState.isFixable,
                            rejectionReasons = viewState.riskFactors
                        )
                    )
                }

                ProcessSubsequentCheckViewState.Error -> {
                    findNavController().safeNavigate(
                        actionId = EnsentaDestinations.EnsentaDepositFlow.showOopsTryAgain,
                        args = EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args(processingErrorDialogRequest)
                    )
                }

                ProcessSubsequentCheckViewState.EnsentaSessionExpired -> {
                    findNavController().safeNavigate(
                        actionId = EnsentaDestinations.EnsentaDepositFlow.showSessionExpiredDialog,
                        args = EnsentaDestinations.SessionExpired.Args("DEPOSIT")
                    )
                }
            }
        }
    }

    private fun processCheck() {
        val deposit = flowViewModel.flowState.value.batch
        val checkState = addCheckFlowViewModel.checkState.value
        // Checking both image byte fields here lets Kotlin smart-cast them to non-null for the
        // parameters below. Missing data goes to the unrecoverable-error screen instead of the
        // retry dialog, because trying again would read the same missing values.
        if (deposit == null || checkState.checkFrontBytes == null || checkState.checkBackBytes == null) {
            // Some data is missing. Log an error and tell the user we messed up.
            Logs.reportException(
                NonFatalEnsentaDepositFlowMissingData(
                    """Some required data is missing:
                        |Batch missing?: ${deposit == null}
                        |Check front image missing?: ${checkState.checkFrontBytes == null}
                        |Check back image missing?: ${checkState.checkBackBytes == null}""".trimMargin()
                )
            )
            findNavController().safeNavigate(
                actionId = EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
                args = EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args
            )
        } else {
            // Everything is present. Let's try to upload the check.
            viewModel.processCheck(
                processCheckParameters = ProcessSubsequentCheckParameters(
                    batch = deposit,
                    checkAmount = checkState.checkAmount,
                    checkFrontBytes = checkState.checkFrontBytes,
                    checkBackBytes = checkState.checkBackBytes
                )
            )
        }
    }

    /**
     * Up behaves like Back. Returning true tells the caller the navigation was handled here.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            actionId = EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            args = EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
        )
        return true
    }

    override fun onResume() {
        // Set in onResume so the toolbar is restored each time this screen returns to the
        // foreground. The host must implement ToolbarCallbacks or the cast throws, while the
        // drawer highlight is optional.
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

    private fun cancelProcessing() {
        // Cancel from the error dialog leaves this screen without submitting the check.
        findNavController().popBackStack()
    }

    private companion object {
        /**
         * Only needs to be unique and identical between the dialog listener and the dialog's
         * arguments.
         */
        const val processingErrorDialogRequest = "EnsentaCheckProcessingFragment.processingErrorDialogRequest"
    }
}
