/*
 * Shows the review step of a check deposit flow: the checks gathered so far, their total and any
 * deposit limit messages. All data comes from a flow view model shared by every screen in the
 * deposit navigation graph, and this fragment only reads it. The buttons and list rows navigate to
 * adding, submitting or editing checks, while system back and toolbar up both lead to a cancel
 * confirmation. The state observer also sends the user elsewhere: back to adding a check when none
 * remain, or to an error screen when the account or batch is missing.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositReviewBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.presentation.DepositReviewCheckListController
import com.welnemex.android.ensenta.deposit.presentation.ReviewListState
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.formatAsCurrency
import com.welnemex.android.utils.Logs
import java.math.BigDecimal

/**
 * Review deposit flow step.
 *
 * Displays the checks to deposit, their total, and any deposit limit messages.
 */
class EnsentaDepositReviewFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory
) : Fragment(R.layout.fragment_ensenta_deposit_review), NavigationOverride {

    /**
     * Scoped to the deposit flow navigation graph, so every step in that graph gets the same
     * instance and flow state; the factory lambda runs only when no instance exists yet in that
     * scope.
     */
    private val viewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(
        EnsentaDestinations.EnsentaDepositFlow.id
    ) {
        depositFlowViewModelFactory.create()
    }

    /**
     * Binding is built from the fragment's own view, so it is only usable between onViewCreated
     * and view destruction.
     */
    private val views by viewBindings(FragmentEnsentaDepositReviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started, sending the user to cancel confirmation instead of popping the
        // review screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
            )
        }
    }

    /**
     * Handles the toolbar up arrow the same way as system back; returning true reports the up
     * action as consumed.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args,
        )
        return true
    }

    /**
     * Runs on every resume so the toolbar and drawer selection are set again whenever this step
     * comes back to the foreground; the toolbar cast is required, the drawer cast is optional.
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

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.addCheckButton.setOnNavigationClickListener {
            // Reads the current check count at click time: with 19 checks the user goes on to add
            // another, with 20 to the max-reached screen.
            if (viewModel.flowState.value.checks.size < MAX_NUMBER_OF_CHECKS_ALLOWED) {
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.DepositReview.addAnotherCheck,
                    EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.Args
                )
            } else {
                findNavController().safeNavigate(
                    EnsentaDestinations
                        .EnsentaDepositFlow
                        .DepositReview
                        .onMaxChecksAlreadyReached,
                    EnsentaDestinations
                        .EnsentaDepositFlow
                        .MaxChecksReached
                        .Args
                )
            }
        }
        views.depositButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.DepositReview.submitDeposit,
                EnsentaDestinations.EnsentaDepositFlow.SubmittingDeposit.Args
            )
        }
        // Tapping a check row opens the edit flow for that check, identified by its id.
        val checkListController = DepositReviewCheckListController { check ->
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.DepositReview.editCheck,
                EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.Args(check.id),
            )
        }
        views.checkList.adapter = checkListController.adapter
        views.checkList.addItemDecoration(
            DividerDecorator(
                requireContext(),
                itemDividerResource = R.drawable.indented_divider_20dps,
            )
        )
        // Observed on the view lifecycle so updates stop when the view is destroyed. A selected
        // account and a batch are both required before anything is shown.
        viewModel.flowState.observe(viewLifecycleOwner) { flowState ->
            if (flowState.selectedAccount != null && flowState.batch != null) {
                // With no checks left there is nothing to review, so the flow restarts at adding a
                // check.
                if (flowState.checks.isEmpty()) {
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.DepositReview.restartFlowOnNoChecks,
                        EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.Args,
                    )
                } else {
                    // Checks are stored as map values, so they are sorted by id to keep the list
                    // order the same across emissions.
                    val checksSorted = flowState.checks.values.sortedBy { it.id }
                    checkListController.listState =
                        ReviewListState(
                            selectedAccount = flowState.selectedAccount,
                            depositNote = flowState.depositNote,
                            listItems = checksSorted,
                            limitMessages = flowState.limitMessages
                        )
                    // Amounts that do not parse as decimals are skipped in the total: "12.50",
                    // "abc" and "7" give 19.50, formatted as currency.
                    views.depositButton.text = getString(
                        R.string.deposit_with_value,
                        checksSorted
                            .mapNotNull { it.checkAmount.toBigDecimalOrNull() }
                            .fold(BigDecimal.ZERO, BigDecimal::add)
                            .formatAsCurrency()
                    )
                }
            } else {
                // Reports which of the two required values was null before leaving the screen.
                Logs.reportException(
                    NonFatalEnsentaDepositFlowMissingData(
                        "Some required data is missing:\n" +
                                "Selected account missing?: ${flowState.selectedAccount == null}\n" +
                                "Batch missing?: ${flowState.batch == null}"
                    )
                )
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
                    EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args,
                )
            }
        }
    }
}

/**
 * Upper bound on checks in one deposit, enforced only by the add-check button above.
 */
@Suppress("MagicNumber")
private const val MAX_NUMBER_OF_CHECKS_ALLOWED = 20
