/*
 * Submits the deposit batch and routes on the outcome. It reads the batch and checks from a
 * deposit-flow view model shared across the flow's navigation graph, and hands them to its own
 * view model. It then navigates according to the submission state it observes. If there is no
 * batch, it reports a non-fatal exception and goes to the unrecoverable-error destination without
 * observing. A limit error and a general failure both open the submission-failure dialog,
 * differing only in the message.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.ensenta.common.safeNavigate
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.EnsentaSubmittingDepositViewState
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow
import com.welnemex.android.utils.Logs
import com.welnemex.android.ensenta.R

/**
 * Because the view-model factories come in through the constructor, the framework can only
 * recreate this fragment through a FragmentFactory that supplies them.
 */
class EnsentaSubmittingDepositFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val fragmentViewModelFactory: EnsentaSubmittingDepositViewModelFactory
) : Fragment(R.layout.fragment_ensenta_submitting_deposit) {

    /**
     * Scoped to the EnsentaDepositFlow graph, so every fragment in that graph gets the same
     * instance and flow state.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel
            by navGraphViewModels<EnsentaDepositFlowViewModel>(EnsentaDepositFlow.id) {
                depositFlowViewModelFactory.create()
            }

    private val fragmentViewModel by viewModels<EnsentaSubmittingDepositViewModel> { fragmentViewModelFactory.create() }

    /**
     * Highlights Deposit Checks in the navigation drawer. The as? cast skips this when the host
     * activity does not implement NavigationDrawerCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This snapshot is taken once, at view creation. The batch and checks submitted below come
        // from it, not from later flow updates.
        val flowState = flowViewModel.flowState.value
        // Without a batch there is nothing to submit, and the return keeps the observer below from
        // being registered.
        flowState.batch ?: run {
            Logs.reportException(NonFatalEnsentaDepositFlowMissingData("Batch is missing"))
            findNavController().safeNavigate(
                EnsentaDepositFlow.showUnrecoverableError,
                EnsentaDepositFlow.UnrecoverableError.Args.toBundle()
            )
            return
        }
        // Tied to the view lifecycle, so state updates stop arriving once the view is destroyed.
        fragmentViewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                // Sends the snapshot's batch with only the keys of its checks map, in the map's
                // iteration order.
                EnsentaSubmittingDepositViewState.ReadyToSubmit ->
                    fragmentViewModel.submitBatch(flowState.batch, flowState.checks.keys.toList())

                // No navigation happens while the submission is in flight. The Success branch
                // reads fundsAvailability fresh from the flow view model rather than from the
                // snapshot, and a null value becomes an empty one.
                EnsentaSubmittingDepositViewState.Submitting -> Unit

                is EnsentaSubmittingDepositViewState.Success ->
                    findNavController().safeNavigate(
                        EnsentaDepositFlow.SubmittingDeposit.toSuccess,
                        EnsentaDepositFlow.DepositResult.Args(
                            it.confirmationNumberString,
                            it.currentAmount,
                            flowViewModel.flowState.value.fundsAvailability.orEmpty(),
                            it.maskedAccountNumber,
                            it.numberOfChecksString,
                            it.submissionDate,
                            it.depositNote
                        ).toBundle()
                    )

                is EnsentaSubmittingDepositViewState.LimitExceededError ->
                    findNavController().safeNavigate(
                        EnsentaDepositFlow.SubmittingDeposit.toFailure,
                        EnsentaDepositFlow.SubmissionFailure.Args(
                            it.message.asStringProvider()
                        ).toBundle()
                    )

                EnsentaSubmittingDepositViewState.EnsentaSessionExpired ->
                    findNavController().safeNavigate(
                        EnsentaDepositFlow.showSessionExpiredDialog,
                        EnsentaDestinations.SessionExpired.Args("DEPOSIT").toBundle()
                    )

                // Uses the same failure destination as LimitExceededError, but with a fixed
                // resource message instead of one carried by the state.
                EnsentaSubmittingDepositViewState.Failure ->
                    findNavController().safeNavigate(
                        EnsentaDepositFlow.SubmittingDeposit.toFailure,
                        EnsentaDepositFlow.SubmissionFailure.Args(
                            R.string.issue_confirming_deposit_try_again.asStringProvider()
                        ).toBundle()
                    )
            }
        }
    }
}
