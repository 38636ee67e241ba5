/*
 * Shows the entitlements of one organization user, and optionally one account, as a list driven by
 * an EntitlementsViewModel. The navigation arguments are read once and split into lazy ids, which
 * the view model factory uses on first access. In onViewCreated an EntitlementsController feeds
 * the RecyclerView, and each view state sets the entitlements and decides which of the list,
 * loading, empty and error views are visible. onResume sets the toolbar title and the highlighted
 * drawer item on the host activity.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentEntitlementsListBinding
import com.welnemex.android.organization.databinding.RootEntitlementsListBinding
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.entitlement.EntitlementsController
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModel
import com.welnemex.android.organization.presentation.entitlement.EntitlementsViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

/**
 * The factory comes in through the constructor, so a FragmentFactory that supplies it must create
 * this fragment.
 */
class EntitlementsListFragment(factory: EntitlementsViewModelFactory) : Fragment(R.layout.fragment_entitlements_list) {
    /**
     * The arguments must hold an Args parcelable under this key, or the !! throws on first access.
     */
    private val args by LazyValueHolder {
        val parcelable: Parcelable? = requireArguments().getParcelable("KEY_PARCELABLE_BUNDLE_ARGS")
        (parcelable as? OrganizationDestinations.UserManagement.EntitlementList.Args)!!
    }

    internal val organizationId by lazy { OrganizationId(args.organizationId) }
    internal val userId by lazy { UserId(args.userId) }
    private val userName by lazy { args.username }
    /**
     * Stays null when no account id was passed, so the list then covers the user within the
     * organization only.
     */
    internal val accountId by lazy { args.accountId?.let { OrganizationAccountId(it) } }
    private val accountName by lazy { args.accountName }

    private val views by viewBindings(FragmentEntitlementsListBinding::bind)
    internal val includedViews by lazy { RootEntitlementsListBinding.bind(views.root) }

    /**
     * The factory runs only when viewModel is first read, and args is resolved at that point.
     */
    private val viewModel by viewModels<EntitlementsViewModel> { factory.create(organizationId, userId, accountId) }

    /**
     * The host activity must implement both ToolbarCallbacks and NavigationDrawerCallbacks, or
     * these casts throw. The title is the account name when there is one, otherwise the
     * permissions string, and the subtitle is the user name.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                accountName?.let { StringProvider.stringProviderForString(it) }
                    ?: StringProvider.stringProviderForResource(R.string.permissions),
                StringProvider.stringProviderForString(userName),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val entitlementsAdapter = EntitlementsController(
            { entitlementGroup ->
                viewModel.onEntitlementGroupInfoClicked(entitlementGroup)
            },
            { },
            { }
        )
        viewModel.navigation.observeWith(this)
        includedViews.retry.setOnSingleClickListener {
            viewModel.retryEntitlements()
        }

        includedViews.entitlementsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = entitlementsAdapter.adapter
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // bindings are never touched after that.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            entitlementsAdapter.entitlements = viewState.entitlements
            includedViews.entitlementsList.isVisible = !viewState.isLoading
            includedViews.loadingView.isVisible = viewState.isLoading
            // The empty view shows only when loading has finished without failure and the list is
            // empty. For example, isLoading false, failedToLoad false and no entitlements gives
            // true, while any entitlement gives false.
            includedViews.emptyView.isVisible = !(viewState.isLoading || viewState.failedToLoad || viewState.entitlements.isNotEmpty())
            includedViews.errorView.isVisible = viewState.failedToLoad
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides any open keyboard when the fragment leaves the foreground.
        ViewUtil.hideKeyboard(views.root)
    }
}
