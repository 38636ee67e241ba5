/*
 * Shows one organization user's profile (photo, name, alias, admin level, status, email) together
 * with a summary of the user's organization, which has loading, error and loaded states. User data
 * starts in an OrganizationUsersViewModel shared across the UserManagement navigation graph. That
 * model is filtered by userId and feeds UserOverviewViewModel, whose viewState drives every view.
 * The arguments are read lazily, so the ids and both view models can only be used once the
 * fragment's arguments are set. Inside OrganizationUserDualPaneFragment the fragment skips toolbar
 * and drawer setup, and on a missing user it clears the detail pane instead of popping the back
 * stack.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentUserOverviewBinding
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.adminIcon
import com.welnemex.android.organization.presentation.adminLevelText
import com.welnemex.android.organization.presentation.displayString
import com.welnemex.android.organization.presentation.statusIcon
import com.welnemex.android.organization.presentation.statusSubtext
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModelFactory
import com.welnemex.android.organization.presentation.useroverview.UserOverviewOrganizationSummaryViewState
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModel
import com.welnemex.android.organization.presentation.useroverview.UserOverviewViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.StringUtil
import com.bumptech.glide.Glide

/**
 * Both factories arrive through the constructor, so the system can only recreate this fragment
 * through a FragmentFactory that supplies them.
 */
class UserOverviewFragment(
    val factory: UserOverviewViewModelFactory,
    val usersViewModelFactory: OrganizationUsersViewModelFactory
) : Fragment(R.layout.fragment_user_overview) {

    // Navigation arguments are passed as a single parcelable in the arguments bundle.
    private val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? OrganizationDestinations.UserManagement.UserOverview.Args)!!
    }
    /**
     * The first access calls requireArguments, which throws IllegalStateException if no arguments
     * were set; a missing or mistyped parcelable fails on the !! instead.
     */
    private val organizationId by lazy { OrganizationId(args.organizationId) }
    /**
     * The id is held by value, so it identifies the user that both the filtered user flow and the
     * navigation arguments refer to.
     */
    val userId by lazy { UserId(args.userId) }
    private val views by viewBindings(FragmentUserOverviewBinding::bind)

    /**
     * The model is scoped to the UserManagement graph, so other destinations in that graph share
     * this instance. The factory runs only when the model is first created, so this fragment's
     * organizationId is used only if no earlier destination created it.
     */
    private val usersViewModel: OrganizationUsersViewModel by navGraphViewModels(
        OrganizationDestinations.UserManagement.id
    ) {
        usersViewModelFactory.create(organizationId)
    }

    /**
     * Building this model also creates or fetches usersViewModel, so the UserManagement graph must
     * be on the back stack at that point.
     */
    private val viewModel: UserOverviewViewModel by viewModels {
        factory.create(
            userFlow = usersViewModel.observeFilteredUser(userId),
            organizationId = organizationId
        )
    }

    /**
     * The value is null whenever the parent is not the dual-pane fragment. The lazy result is
     * cached for the fragment's lifetime.
     */
    private val dualPaneViewModel: OrganizationUserDualPaneViewModel? by lazy {
        (parentFragment as? OrganizationUserDualPaneFragment)?.viewModel
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is read from viewState once per resume; a user name that arrives later
        // does not update it. With no user yet, the title falls back to the generic profile
        // string.
        if (dualPaneViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                configuration = ToolbarConfiguration.Standard(
                    title = viewModel.viewState.value.user?.name
                        ?.let(StringProvider.Companion::stringProviderForString)
                        ?: StringProvider.stringProviderForResource(R.string.profile),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
            (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
                SelectableNavigationItem.Settings
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The username passed on is the current state's name, or an empty string if the user has
        // not loaded yet.
        views.permissionsButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                OrganizationDestinations.UserManagement.UserOverview.toEntitlements,
                OrganizationDestinations.UserManagement.EntitlementList.Args(
                    organizationId = organizationId.id,
                    userId = userId.id,
                    username = viewModel.viewState.value.user?.name.orEmpty()
                )
            )
        }
        views.accountsButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                OrganizationDestinations.UserManagement.UserOverview.toAccountList,
                OrganizationDestinations.UserManagement.AccountList.Args(
                    organizationId = organizationId.id,
                    userId = userId.id,
                    username = viewModel.viewState.value.user?.name.orEmpty()
                )
            )
        }
        // A single-click listener, so repeated taps are not meant to fire more than one retry of
        // the organization summary.
        views.retry.setOnSingleClickListener { viewModel.onRetryOrganizationSummary() }
        viewModel.navigation.observeWith(this)
        // In the dual-pane layout the list stays visible and only the detail pane is removed; on
        // its own, the fragment leaves the screen.
        viewModel.userNotFound.observe(viewLifecycleOwner) {
            if (dualPaneViewModel != null) {
                dualPaneViewModel?.removeUserDetails()
            } else {
                findNavController().popBackStack()
            }
        }

        // Every emission rebinds all views. When user is null the text fields are cleared, but the
        // photo keeps whatever image it had before.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.user?.let { user ->
                Glide.with(this)
                    .load(ApiServiceVariables.welnemexUrl + "node/public-profile-photo/${user.id.id}")
                    .placeholder(R.drawable.profile_picture_placeholder)
                    .error(R.drawable.profile_picture_placeholder)
                    .circleCrop()
                    .into(views.profilePhoto)
            }

            views.name.text = viewState.user?.name
            // The alias row is hidden whenever the alias is null.
            views.alias.isVisible = viewState.user?.alias != null
            views.alias.text = viewState.user?.alias
            // Admin level is stored as a string resource id and resolved here; with no user the
            // text is set to null.
            views.adminLevel.text = viewState.user?.adminLevel?.let { adminLevel ->
                getString(adminLevel.adminLevelText())
            }
            views.adminLevel.setThemedDrawables(
                R.attr.body_text_secondary_color,
                viewState.user?.adminIcon()
            )
            // The status is updated only when a subtext exists. Otherwise the previous text and
            // icon stay on screen, and the icon uses the same color as the subtext.
            viewState.user?.statusSubtext()?.let { statusSubtext ->
                views.status.setThemedText(statusSubtext)
                views.status.setThemedDrawables(
                    statusSubtext.color,
                    viewState.user.statusIcon()
                )
            }
            views.email.text = viewState.user?.email

            // The when covers three states, and in each one exactly one of the loading, error and
            // content views is visible.
            when (val organizationSummaryViewState = viewState.organizationSummaryViewState) {
                UserOverviewOrganizationSummaryViewState.Loading -> {
                    views.organizationInfoLoading.isVisible = true
                    views.organizationInfoError.isVisible = false
                    views.organizationInfoContent.isVisible = false
                }

                UserOverviewOrganizationSummaryViewState.FailedToLoad -> {
                    views.organizationInfoLoading.isVisible = false
                    views.organizationInfoError.isVisible = true
                    views.organizationInfoContent.isVisible = false
                }

                is UserOverviewOrganizationSummaryViewState.Loaded -> {
                    views.organizationInfoLoading.isVisible = false
                    views.organizationInfoError.isVisible = false
                    views.organizationInfoContent.isVisible = true
                    views.organizationName.text = organizationSummaryViewState.summary.name
                    // An address of null leaves the field empty rather than showing a formatted
                    // value.
                    views.organizationAddress.text =
                        organizationSummaryViewState.summary.address?.displayString()

                    // The raw phone value is passed through formatUSPhoneNumber before display.
                    views.organizationPhone.text = StringUtil.formatUSPhoneNumber(
                        organizationSummaryViewState.summary.phone
                    )
                    views.organizationEmail.text = organizationSummaryViewState.summary.email
                }
            }
        }
    }
}
