/*
 * Shows the accounts of one user in an organization. It feeds the view model's view state into a
 * list controller and into a set of mutually exclusive list, empty, loading and error views.
 * Navigation arguments are read lazily and passed to the view model factory. Each state change
 * invalidates the options menu, so onPrepareOptionsMenu rereads the same state to set the filter
 * item and its count badge. Search text goes to the view model, and tapping an account navigates
 * to its entitlement list.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentOrganizationAccountListBinding
import com.welnemex.android.organization.databinding.RootOrganizationAccountListBinding
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListController
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModel
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The factory is a constructor parameter, so the default no-argument fragment instantiation cannot
 * build this fragment; a FragmentFactory that supplies the factory is required.
 */
class OrganizationAccountListFragment(
    val factory: OrganizationAccountListViewModelFactory,
) : Fragment(R.layout.fragment_organization_account_list) {

    // Navigation arguments are passed as a single parcelable in the fragment's arguments bundle
    private val args: OrganizationDestinations.UserManagement.AccountList.Args by LazyValueHolder<OrganizationDestinations.UserManagement.AccountList.Args> {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? OrganizationDestinations.UserManagement.AccountList.Args)!!
    }
    /**
     * These read args on first access, so the arguments must already hold a parcelable of the
     * expected Args type; otherwise the safe cast yields null and the !! throws.
     */
    private val organizationId by lazy { OrganizationId(args.organizationId) }
    private val userId by lazy { UserId(args.userId) }
    private val userName by lazy { args.username }

    private val views by viewBindings(FragmentOrganizationAccountListBinding::bind)

    /**
     * The factory lambda runs only when viewModels first creates the model; later accesses reuse
     * the stored instance, so userId and organizationId are read just once for it.
     */
    val viewModel: OrganizationAccountListViewModel by viewModels {
        factory.create(
            userId = userId,
            organizationId = organizationId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.organization_account_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // This runs again after every invalidateOptionsMenu from the view-state observer, so the
        // filter item and badge follow the latest state.
        val filterMenuItem = menu.findItem(R.id.filter)
        filterMenuItem.actionView.run {
            val count = findViewById<TextView>(R.id.count_indicator)
            setOnNavigationClickListener {
                // The dialog is created through the child manager's fragment factory, so that
                // factory can provide any constructor dependencies the dialog needs.
                val dialog = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    AccountFilterDialogFragment::class.java.name,
                ) as AccountFilterDialogFragment
                dialog.show(
                    childFragmentManager,
                    ACCOUNT_FILTER_DIALOG,
                )
            }
            // The value is read at the moment of preparation rather than observed. Example: a
            // displayedFilterCount of 3 shows a badge reading "3", while null hides the badge.
            val viewState = viewModel.viewState.value
            with(menu.findItem(R.id.filter)) {
                isVisible = viewState.hasAccountsToFilter
            }
            if (viewState.displayedFilterCount == null) {
                count.visibility = View.GONE
            } else {
                count.visibility = View.VISIBLE
                count.text = viewState.displayedFilterCount.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.run {
            // Setting the toolbar in onResume reapplies the title and the username subtitle
            // whenever this screen returns to the foreground, for example after coming back from
            // the entitlement list.
            updateToolbarConfiguration(
                configuration = ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.accounts),
                    subtitle = StringProvider.stringProviderForString(userName),
                    navigationIcon = NavigationIcon.UpArrow,
                ),
            )
        }
        (requireActivity() as NavigationDrawerCallbacks).run {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener passes the organization, the user and username, and the tapped
        // account's unwrapped id and name to the entitlement destination.
        val controller = OrganizationAccountListController(
            clickListener = { account ->
                val args = OrganizationDestinations.UserManagement.EntitlementList.Args(
                    organizationId = organizationId.id,
                    userId = userId.id,
                    username = userName,
                    accountId = account.id.id,
                    accountName = account.name,
                )
                findNavController().safeNavigate(
                    OrganizationDestinations.UserManagement.AccountList.toAccountEntitlements,
                    args,
                )
            },
        )

        // A second binding is attached to the same root view to reach the nested views used below.
        with(RootOrganizationAccountListBinding.bind(views.root)) {
            searchInput.addAfterTextChangedListener {
                // Every edit sends the full current text; this code applies no debounce.
                viewModel.onQueryTextChanged(query = it.toString())
            }
            // The search key only clears focus and hides the keyboard, because the text listener
            // has already sent the query. For any other action the listener returns false, which
            // leaves default handling in place.
            searchInput.setOnEditorActionListener { textView, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textView.clearFocus()
                    ViewUtil.hideKeyboard(textView)
                    handled = true
                }
                handled
            }
            retry.setOnSingleClickListener {
                viewModel.retryAccounts()
            }
            organizationAcountList.layoutManager = LinearLayoutManager(requireContext())
            organizationAcountList.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL),
            )
            organizationAcountList.adapter = controller.adapter

            // Using viewLifecycleOwner stops updates when the view is destroyed, so a recreated
            // view gets a fresh observer instead of writes to stale views.
            viewModel.viewState.observe(viewLifecycleOwner) {
                requireActivity().invalidateOptionsMenu()
                // Accounts are handed to the controller before the branch, including during
                // loading and error states.
                controller.organizationAccounts = it.accounts
                // Branch order sets precedence: loading, then failure, then empty, then the list.
                // If isLoading and failedToLoad are both true, only the loading view shows.
                when {
                    it.isLoading -> {
                        organizationAcountList.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                        errorView.visibility = View.GONE
                        searchContent.visibility = View.GONE
                    }
                    it.failedToLoad -> {
                        organizationAcountList.visibility = View.GONE
                        emptyView.visibility = View.GONE
                        loadingView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        searchContent.visibility = View.GONE
                    }
                    // The comparison with true is needed because accounts or its list may be null;
                    // a null list falls through to the else branch. On an empty list the search
                    // box stays visible only when hasAccountsToFilter is true.
                    it.accounts?.organizationAccounts?.isEmpty() == true -> {
                        organizationAcountList.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        loadingView.visibility = View.GONE
                        errorView.visibility = View.GONE
                        if (it.hasAccountsToFilter) {
                            searchContent.visibility = View.VISIBLE
                        } else {
                            searchContent.visibility = View.GONE
                        }
                    }
                    else -> {
                        organizationAcountList.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        loadingView.visibility = View.GONE
                        errorView.visibility = View.GONE
                        searchContent.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on pause so it does not stay open after this screen leaves the
        // foreground.
        ViewUtil.hideKeyboard(views.root)
    }

    companion object {
        /**
         * The dialog is shown under this tag in the child fragment manager.
         */
        private const val ACCOUNT_FILTER_DIALOG = "accountFilterDialog"
    }
}
