/*
 * Shows an organization's users in a searchable list with loading, error and empty states, driven
 * by a view model shared across the UserManagement navigation graph. Each emission of the view
 * model's viewState refreshes the options menu, which sets the filter item's visibility and count
 * badge, hands the state to the list controller and picks which of the list, empty, error and
 * loading views is visible. Search text and retry clicks go back to the view model. Tapping a user
 * either asks an enclosing dual-pane fragment's view model to show details, which also drives the
 * highlighted row, or navigates to the user overview destination.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.toOption
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentOrganizationUserListBinding
import com.welnemex.android.organization.navigation.OrganizationDestinations.UserManagement
import com.welnemex.android.organization.navigation.OrganizationDestinations.UserManagement.UserList
import com.welnemex.android.organization.navigation.OrganizationDestinations.UserManagement.UserOverview
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersController
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The factory arrives through the constructor, so this fragment has to be instantiated by a
 * FragmentFactory that can supply it.
 */
class OrganizationUserListFragment(private val factory: OrganizationUsersViewModelFactory) :
    Fragment(R.layout.fragment_organization_user_list) {

    private val args: UserManagement.Args by parcelableArgs()
    /**
     * Lazy, so the arguments are only read on first use, once the fragment's arguments are
     * attached.
     */
    private val organizationId: OrganizationId by lazy { OrganizationId(args.organizationId) }

    private val views: FragmentOrganizationUserListBinding by viewBindings(FragmentOrganizationUserListBinding::bind)
    private lateinit var controller: OrganizationUsersController
    /**
     * Scoped to the UserManagement graph, so other destinations in that graph share this instance
     * and it outlives navigation within the graph; the factory is only called when no instance
     * exists yet.
     */
    val viewModel: OrganizationUsersViewModel by navGraphViewModels(UserManagement.id) {
        factory.create(organizationId)
    }

    // Non-null only when hosted inside an OrganizationUserDualPaneFragment.
    private val dualPaneViewModel: OrganizationUserDualPaneViewModel? by lazy {
        (parentFragment as? OrganizationUserDualPaneFragment)?.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the two options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.organization_user_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The filter item uses a custom action view, so the click listener goes on that view and
        // is attached again each time the menu is prepared.
        val actionView = menu.findItem(R.id.filter).actionView
        val countIndicator = actionView.findViewById<TextView>(R.id.count_indicator)
        actionView.setOnNavigationClickListener {
            // The dialog is created through the FragmentFactory and shown in the child fragment manager.
            val dialogFragment = childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, UserFilterDialogFragment::class.java.name)
                    as UserFilterDialogFragment
            dialogFragment.show(childFragmentManager, USER_FILTER_DIALOG)
        }

        // Relies on viewState already holding a value when the menu is prepared; a null value
        // makes this line throw.
        val viewState = viewModel.viewState.value!!
        menu.findItem(R.id.filter).isVisible = viewState.hasUsersToFilter
        // A null count hides the badge entirely; a count of 2 shows the text "2".
        if (viewState.displayedFilterCount == null) {
            countIndicator.visibility = View.GONE
        } else {
            countIndicator.visibility = View.VISIBLE
            countIndicator.text = viewState.displayedFilterCount.toString()
        }
    }

    /**
     * Set on every resume so the shared toolbar and drawer reflect this screen again after
     * returning from another one; the casts require the host activity to implement both
     * interfaces.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.manage_users),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )

        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every edit sends the full current query text, not just the change.
        views.searchInput.addAfterTextChangedListener { s ->
            viewModel.onQueryTextChanged(s.toString())
        }
        views.searchInput.setOnEditorActionListener { textView, actionId, _ ->
            when (actionId) {
                // The search key is consumed: focus is dropped and the keyboard hidden. Returning
                // false for other actions leaves them to default handling.
                IME_ACTION_SEARCH -> {
                    textView.clearFocus()
                    ViewUtil.hideKeyboard(textView)
                    true
                }
                else -> false
            }
        }

        // Built on each view creation with navigateToUserOverview as the row-click callback; it
        // has to exist before the observers below write into it.
        controller = OrganizationUsersController(::navigateToUserOverview)
        with(views.organizationUserList) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = controller.adapter
        }
        views.retry.setOnSingleClickListener { viewModel.onRetry() }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireActivity().invalidateOptionsMenu()
            controller.viewState = viewState
            // Branches are checked in order, so loading wins over error and error wins over an
            // empty result.
            when {
                viewState.showingLoading -> {
                    views.organizationUserList.visibility = View.GONE
                    views.emptyView.visibility = View.GONE
                    views.errorView.visibility = View.GONE
                    views.loadingView.visibility = View.VISIBLE
                    views.searchContent.visibility = View.GONE
                }
                viewState.showingError -> {
                    views.organizationUserList.visibility = View.GONE
                    views.emptyView.visibility = View.GONE
                    views.errorView.visibility = View.VISIBLE
                    views.loadingView.visibility = View.GONE
                    views.searchContent.visibility = View.GONE
                }
                viewState.filteredUsers.isEmpty() -> {
                    views.organizationUserList.visibility = View.GONE
                    views.emptyView.visibility = View.VISIBLE
                    views.errorView.visibility = View.GONE
                    views.loadingView.visibility = View.GONE
                    // A query that matched nothing keeps the search box visible when there are
                    // users to filter, so the query can still be edited.
                    views.searchContent.visibility =
                        if (viewState.hasUsersToFilter) View.VISIBLE else View.GONE
                }
                else -> {
                    views.organizationUserList.visibility = View.VISIBLE
                    views.emptyView.visibility = View.GONE
                    views.errorView.visibility = View.GONE
                    views.loadingView.visibility = View.GONE
                    views.searchContent.visibility = View.VISIBLE
                }
            }
            // Runs for every state, after the visibility switch, so the controller always sees the
            // current loading flag.
            controller.isLoading = viewState.showingLoading
        }

        // Only observed when hosted in the dual-pane fragment; a null selection becomes an empty
        // Option, which the controller receives as no selected row.
        dualPaneViewModel?.selectedUserId?.observe(viewLifecycleOwner) { userId ->
            controller.selectedUserId = userId.toOption()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when leaving the screen so it does not stay open over the next one.
        ViewUtil.hideKeyboard(views.root)
    }

    private fun navigateToUserOverview(userId: UserId) {
        // In the dual-pane layout the details are shown in the other pane instead of navigating,
        // with the organization and user ids passed as arguments otherwise.
        if (dualPaneViewModel != null) {
            dualPaneViewModel?.showUserDetails(userId)
        } else {
            findNavController().safeNavigate(
                UserList.toUserOverview,
                UserOverview.Args(organizationId.id, userId.id)
            )
        }
    }

    companion object {
        /**
         * Tag of the filter dialog in the child fragment manager.
         */
        private const val USER_FILTER_DIALOG = "userFilterDialog"
    }
}
