/*
 * Shows an account's alerts as a list, with loading and empty states, and opens the type settings
 * screen for a tapped alert. The fragment reads the account and category from one parcelable
 * argument and builds its view model through the injected factory. It then renders each view state
 * it observes: the toolbar, which of the three layouts is visible, and any confirmation dialog.
 * Clicking a dialog button or cancelling the dialog both tell the view model to clear the dialog.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentAccountAlertsListBinding
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertsListController
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertsListViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.DividerDecorator

/**
 * The constructor takes an argument, so the system can only recreate this fragment through a
 * fragment factory that supplies it.
 */
class AccountAlertsListFragment(private val viewModelFactory: AccountAlertsListViewModel.Factory) :
    Fragment(R.layout.fragment_account_alerts_list), ViewStateConfirmationDialogFragment.Callbacks {

    private val views by viewBindings(FragmentAccountAlertsListBinding::bind)
    /**
     * The view model is created on first access. The factory call reads accountId and categoryId
     * from args, so the fragment arguments must already be set by then.
     */
    private val viewModel by viewModels<AccountAlertsListViewModel> {
        viewModelFactory.create(AccountId(accountId), categoryId)
    }
    /**
     * This is assigned in onViewCreated. render uses it, and render only runs from the observer
     * that is registered after this assignment.
     */
    private lateinit var accountAlertsListController: AccountAlertsListController

    // Navigation args are passed as a single parcelable in the fragment arguments
    private val args by LazyValueHolder {
        // If the argument is missing or has another type, the safe cast gives null and the !!
        // throws a NullPointerException.
        val base = requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        (base as? AlertConfigDestinations.AccountAlertsList.Args)!!
    }
    private val accountId by lazy { args.accountId }
    private val categoryId by lazy { args.categoryId }

    @Suppress("UnstableApiUsage")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When an alert is tapped, this callback opens its type settings screen with this
        // account's id and the alert type's id.
        accountAlertsListController = AccountAlertsListController(accountId) { alert: Alert ->
            findNavController().safeNavigate(
                AlertConfigDestinations.AccountAlertsList.toAlertTypeSettings,
                AlertConfigDestinations.AccountAlertTypeSettings.Args(
                    accountId,
                    alert.alertType.id
                )
            )
        }
        views.accountAlertsList.addItemDecoration(DividerDecorator(requireContext(), itemDividerResource = R.drawable.indented_divider_20dps_with_height))
        views.accountAlertsList.adapter = accountAlertsListController.adapter
        // The observer is tied to viewLifecycleOwner, so renders stop when the view is destroyed.
        // It is registered last, so the first render already has the controller and adapter in
        // place.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            ::render
        )
    }

    private fun render(viewState: AccountAlertsListViewState) {
        // The toolbar is reset on every state. A null accountName in args gives a toolbar with no
        // subtitle.
        renderToolbar(args.accountName)
        when (viewState) {
            is AccountAlertsListViewState.Loading -> {
                views.loadingLayout.loadingLayout.visibility = View.VISIBLE
                views.emptyLayout.visibility = View.GONE
                views.accountAlertsList.visibility = View.GONE
            }
            is AccountAlertsListViewState.AccountAlertsList -> {
                // The data is assigned before the isEmpty checks, so visibility follows the new
                // alerts. For example, an empty alert list shows emptyLayout and hides the list.
                accountAlertsListController.data = viewState.alerts
                views.loadingLayout.loadingLayout.visibility = View.GONE
                views.emptyLayout.apply {
                    visibility = if (accountAlertsListController.adapter.isEmpty) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                views.accountAlertsList.apply {
                    visibility = if (accountAlertsListController.adapter.isEmpty) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
        // This runs for both the loading and the list state, always under the same fixed tag.
        renderConfirmationDialog(viewState.dialogState, DIALOG_TAG)
    }

    private fun renderToolbar(accountName: String?) {
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel
        toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.account_alerts.asStringProvider(),
                subtitle = accountName?.asStringProvider(),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }

    /**
     * Any button clears the dialog state, so the next render does not show the dialog again.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.cancelDialog()
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.cancelDialog()
    }
    
    companion object {
        private const val DIALOG_TAG = "DIALOG_TAG"
    }
}
