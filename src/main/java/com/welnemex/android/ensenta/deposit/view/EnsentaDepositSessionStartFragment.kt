/*
 * Runs the first screen of the check-deposit flow by watching the session state exposed by this
 * screen's own view model. Each state leads to one outcome: a spinner, a try-again dialog, leaving
 * the flow with a toast, a no-accounts message, or handing the fetched data to the flow view model
 * and moving on to adding a check. The flow view model is scoped to the deposit navigation graph,
 * so values set here outlive this fragment. The screen view model lives only as long as this
 * fragment.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositSessionStartBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.view.setOopsTryAgainDialogListener
import com.welnemex.android.ensenta.deposit.presentation.DepositStartSessionViewState
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModel
import com.welnemex.android.ensenta.deposit.presentation.EnsentaDepositStartSessionViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.navigation.InstitutionDestinations

internal class EnsentaDepositSessionStartFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    val viewModelFactory: EnsentaDepositStartSessionViewModelFactory
) : Fragment(R.layout.fragment_ensenta_deposit_session_start) {

    /**
     * Tied to the EnsentaDepositFlow graph id, so one instance is shared by every destination in
     * that graph; reading it requires that graph to be on the back stack.
     */
    private val flowViewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }

    private val fragmentViewModel by viewModels<EnsentaDepositStartSessionViewModel> { viewModelFactory.create() }

    private val views by viewBindings(FragmentEnsentaDepositSessionStartBinding::bind)

    private companion object {
        // Key that links the try-again dialog's answer to the listener set in onCreate; the Error
        // branch passes this same value as the dialog's request.
        const val loadingErrorDialogRequest =
            "EnsentaDepositSessionStartFragment.loadingErrorDialogRequest"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before the dialog can return its answer: a
        // retry choice calls retry and a cancel choice calls cancelDepositFlow.
        setOopsTryAgainDialogListener(loadingErrorDialogRequest, ::retry, ::cancelDepositFlow)
    }

    override fun onResume() {
        // Runs on every resume, so the title and up arrow are set again whenever this screen
        // returns to the foreground; the hard cast fails with ClassCastException if the activity
        // lacks ToolbarCallbacks, while the drawer cast below is skipped when absent.
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            configuration = ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
            selectedNavigationItem = SelectableNavigationItem.DepositChecks
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sessionState = fragmentViewModel.sessionState

        // Bound to viewLifecycleOwner so no state is applied to views after the fragment's view is
        // destroyed.
        sessionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                DepositStartSessionViewState.Loading -> {
                    views.progressBar.visibility = View.VISIBLE
                    views.noAccountsGroup.visibility = View.GONE
                }

                DepositStartSessionViewState.Error ->
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.showOopsTryAgain,
                        EnsentaDestinations.EnsentaDepositFlow.OopsTryAgain.Args(
                            request = loadingErrorDialogRequest
                        )
                    )

                is DepositStartSessionViewState.UserBlocked -> {
                    // The toast uses the context rather than this view, so it can stay visible
                    // after the navigation below leaves the flow.
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.exitFlowOnUnrecoverableError,
                        EmptyArgs
                    )
                }

                is DepositStartSessionViewState.Content -> {
                    // With no accounts the screen stays put and shows the no-accounts group
                    // instead of continuing, because the steps that follow start from a selected
                    // account.
                    if (state.accountList.isEmpty()) {
                        views.progressBar.visibility = View.GONE
                        views.noAccountsGroup.visibility = View.VISIBLE
                    } else {
                        // The flow view model is filled before navigating, since later screens in
                        // the graph read these values from it; the first account becomes the
                        // default, e.g. for accounts [A, B] A is selected.
                        flowViewModel.setAccountList(state.accountList)
                        flowViewModel.setEndorsementMessage(state.endorsementMessage)
                        flowViewModel.setLimitMessages(state.limitMessages)
                        flowViewModel.selectAccount(state.accountList.first())

                        findNavController().safeNavigate(
                            EnsentaDestinations.EnsentaDepositFlow.SessionStart.accountsFetched,
                            EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.Args
                        )
                    }
                }
            }
        }

        // Opens the institution's support screen, which is reachable even while the no-accounts
        // message is shown.
        views.supportButton.setOnNavigationClickListener { navigateToSupport() }
    }

    private fun navigateToSupport() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.SessionStart.toInstitutionSupport,
            InstitutionDestinations.Support.Args
        )
    }

    private fun retry() {
        // Starts a new fetch; the resulting states arrive through the observer set in
        // onViewCreated.
        fragmentViewModel.fetchAccounts()
    }

    private fun cancelDepositFlow() {
        // Reached when the user declines to retry after a loading error, leaving the deposit flow.
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.cancelDepositFlow,
            EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
        )
    }
}
