/*
 * Shows the user's accounts in a list that a spinner can filter by account type. The spinner sends
 * the chosen filter to the view model, and each view state it publishes is pushed into the
 * controller, the empty view and the options menu. When the parent is an AccountDualPaneFragment,
 * tapping an account, or the first load, selects it through the parent's view model instead of
 * navigating. The controller must exist before the view-state observer is registered, because
 * render writes to it.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.RootAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountFilterType
import com.welnemex.android.account.presentation.list.AccountListController
import com.welnemex.android.account.presentation.list.AccountListViewModel
import com.welnemex.android.account.presentation.list.AccountListViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.createSpinnerAdapter
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.navigation.safeNavigate

/**
 * The view model factory comes in through the constructor, so the fragment cannot be rebuilt by
 * the default no-argument instantiation.
 */
class AccountListFragment(
    factory: AccountListViewModel.Factory
) : Fragment(R.layout.account_list) {

    /**
     * The args are read from the arguments bundle under a fixed key on first access, and the cast
     * plus !! throws if the entry is missing or has another type.
     */
    val args: AccountDestinations.AccountList.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? AccountDestinations.AccountList.Args)!!
    }
    /**
     * The initial filter comes from the navigation args, and ALL maps to a null
     * DisplayAccountType.
     */
    private val viewModel: AccountListViewModel by viewModels { factory.create(args.accountFilterType.toDisplayAccountType()) }
    /**
     * This is non-null only when the parent fragment is an AccountDualPaneFragment, and lazy means
     * the parent is checked once.
     */
    private val dualPaneViewModel: AccountDualPaneViewModel? by lazy { (parentFragment as? AccountDualPaneFragment)?.viewModel }
    private val views: RootAccountListBinding by viewBindings(RootAccountListBinding::bind)
    private lateinit var controller: AccountListController

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_list, menu)
    }

    /**
     * Only the add-connection item is handled here, and all other items fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.add_connection) {
            viewModel.onAddConnectionSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Account taps go to navigateToAccountDetails, while organize and open-account taps are
        // forwarded to the view model.
        controller = AccountListController(
            clickListener = { accountId -> navigateToAccountDetails(accountId) },
            organizeClickListener = { viewModel.organizeAccounts() },
            openAccountClickListener = { viewModel.onOpenAccountSelected() }
        )
        views.accountList.layoutManager = LinearLayoutManager(requireContext())
        views.accountList.adapter = controller.adapter
        // The spinner labels follow the order of filterTypes, so a spinner position is also an
        // index into filterTypes.
        views.accountsSpinner.adapter = filterTypes.map { requireContext().resources.getString(it.first) }.createSpinnerAdapter(
            context = requireContext(),
            selectedLayout = R.layout.spinner_item_checked,
            itemLayout = R.layout.spinner_item,
        )
        // Position i picks its Option from filterTypes, and orNull turns the none for "all
        // accounts" into a null filter.
        views.accountsSpinner.addItemChangedListener { i ->
            viewModel.onFilterSelected(filterTypes[i].second.orNull())
        }

        views.navigateToSettingsText.setOnClickListener { viewModel.onNavigateToSettings() }

        // Once the spinner is laid out, open its drop-down just below it
        views.accountsSpinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so the offsets are set only on the first layout.
                view.removeOnLayoutChangeListener(this)
                views.accountsSpinner.dropDownVerticalOffset = views.accountsSpinner.height
                // The drop-down is shifted 60 dp to the left, converted to pixels for this
                // context.
                views.accountsSpinner.dropDownHorizontalOffset = ViewUtil.dipToPixels(context, -60f).toInt()
            }
        })

        // Each new view state is rendered only while the view lifecycle is active.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigateTo.observeWith(this)
        // A null selected id becomes None, so the controller can tell that nothing is selected.
        dualPaneViewModel?.selectedAccountId?.observe(viewLifecycleOwner) { controller.selectedAccountId = it.toOption() }
    }

    private fun render(viewState: AccountListViewState) {
        autoSelectFirstAccountIfNecessary(viewState)
        // The state's filter is wrapped as an Option to match filterTypes, so CREDIT gives
        // Some(CREDIT) at index 2. A filter that is not in the list yields -1 and is ignored.
        filterTypes.indexOfFirst { it.second == viewState.filterAccountsBy.toOption() }.takeIf { it != -1 }?.let { newIndex ->
            if (newIndex != views.accountsSpinner.selectedItemPosition) {
                // The selection is set only when it differs from the current position, which
                // avoids re-selecting the same item.
                views.accountsSpinner.setSelection(newIndex)
            }
        }

        views.emptyView.visibility = if (viewState.showEmptyView) View.VISIBLE else View.GONE
        views.emptyView.setText(requireContext().resources.getString(viewState.emptyViewMessage))
        views.navigateToSettingsText.visibility =
            if (viewState.showNavigateToSettingsButton) View.VISIBLE else View.GONE
        views.accountList.visibility = if (viewState.showEmptyView) View.GONE else View.VISIBLE
        controller.data = viewState.displayAccounts
        controller.syncStatus = viewState.accountSyncStatuses
        controller.showOpenAccountInFooter = viewState.showOpenAccountInFooter
        controller.openAccountText = viewState.openAccountText
        // This must come after autoSelectFirstAccountIfNecessary, which compares the new state
        // with the loading flag still held here from the previous render.
        controller.isLoading = viewState.isLoading

        // The flag is read from the view model's current state value rather than the rendered
        // viewState argument.
        setHasOptionsMenu(viewModel.viewState.value.showingAddConnectionButtonAvailable)
    }

    private fun autoSelectFirstAccountIfNecessary(viewState: AccountListViewState) {
        // A first load is a state that is no longer loading while the controller still holds the
        // loading flag from the previous render.
        val accountsLoadedForFirstTime = viewState.isLoading.not() && controller.isLoading
        val usingDualPaneLayout = dualPaneViewModel != null
        val initialSelectedAccount = dualPaneViewModel?.selectedAccountId?.value == null

        if (accountsLoadedForFirstTime && usingDualPaneLayout && initialSelectedAccount) {
            // An empty account list passes null, so no account is shown.
            dualPaneViewModel?.showAccountDetails(viewState.displayAccounts.firstOrNull()?.id)
        }
    }

    private fun navigateToAccountDetails(accountId: AccountId) {
        // In the dual-pane layout the details open in the sibling pane, and otherwise the app
        // navigates to the details destination.
        dualPaneViewModel?.let {
            dualPaneViewModel?.showAccountDetails(accountId)
        } ?: run {
            findNavController().safeNavigate(
                AccountDestinations.AccountList.toAccountDetails,
                AccountDestinations.AccountDetails.Args(accountId.id)
            )
        }
    }

    /**
     * The toolbar and drawer highlight are reapplied on every resume, and the host activity must
     * implement both ToolbarCallbacks and NavigationDrawerCallbacks or the casts throw.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.accounts),
                navigationIcon = NavigationIcon.Drawer
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    /**
     * Map [AccountFilterType] to [DisplayAccountType]
     *
     * @return A [DisplayAccountType] or null if the filter type is [AccountFilterType.ALL]
     */
    internal fun AccountFilterType.toDisplayAccountType(): DisplayAccountType? = when (this) {
        AccountFilterType.ALL -> null
        AccountFilterType.CASH -> DisplayAccountType.CASH
        AccountFilterType.CREDIT -> DisplayAccountType.CREDIT
        AccountFilterType.BORROWED -> DisplayAccountType.BORROWED
        AccountFilterType.INVESTMENTS -> DisplayAccountType.INVESTMENTS
    }

    companion object {
        /**
         * The order here sets the spinner positions, with index 0 as "all accounts" holding none,
         * and render matches entries by their Option values.
         */
        private val filterTypes = listOf(
            R.string.all_accounts to none<DisplayAccountType>(),
            R.string.cash to DisplayAccountType.CASH.some(),
            R.string.credit to DisplayAccountType.CREDIT.some(),
            R.string.borrowed to DisplayAccountType.BORROWED.some(),
            R.string.investments to DisplayAccountType.INVESTMENTS.some(),
        )
    }
}
