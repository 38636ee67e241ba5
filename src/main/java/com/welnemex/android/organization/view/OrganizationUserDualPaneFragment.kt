/*
 * Hosts a two-pane screen with a user list in one frame and, in the other, either an overview of
 * the selected user or an empty placeholder. A single parcelable in the fragment's arguments is
 * read both as the list destination's args and as the overview destination's args, and the
 * overview args supply a starting user id for the view model factory. The list pane is installed
 * only on first creation. After that, the view model's selectedUserId LiveData decides which child
 * fills the overview frame. Children are built through the child manager's fragment factory and
 * swapped synchronously with fade animations.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.organization.R
import com.welnemex.android.organization.navigation.OrganizationDestinations
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModel
import com.welnemex.android.organization.presentation.userlist.OrganizationUserDualPaneViewModelFactory
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

class OrganizationUserDualPaneFragment(
    factory: OrganizationUserDualPaneViewModelFactory,
) : Fragment(R.layout.fragment_organization_user_dual_pane) {

    /**
     * Requires the stored parcelable to be UserManagement.Args; for any other type the cast yields
     * null and the !! throws when the value is first read.
     */
    private val listArgs: OrganizationDestinations.UserManagement.Args
            by LazyValueHolder {
                (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                        as? OrganizationDestinations.UserManagement.Args)!!
            }

    /**
     * Null when the stored parcelable is not UserOverview.Args, which leaves startingUserId null.
     */
    private val overviewArgs: OrganizationDestinations.UserManagement.UserOverview.Args?
            by LazyValueHolder {
                requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                        as? OrganizationDestinations.UserManagement.UserOverview.Args
            }

    private val organizationId: OrganizationId by lazy { OrganizationId(listArgs.organizationId) }

    /**
     * Lazy, so it is read on first view model access, when requireArguments() is expected to
     * succeed.
     */
    internal val startingUserId: UserId? by lazy { overviewArgs?.userId?.let(::UserId) }

    /**
     * The factory runs only when no view model exists yet for this owner, so the starting user id
     * seeds the initial selection once.
     */
    val viewModel: OrganizationUserDualPaneViewModel by viewModels {
        factory.create(startingUserId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child fragment manager restores the list pane itself, so installing
        // it again would replace the restored instance.
        if (savedInstanceState == null) {
            val listFragment = childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                OrganizationUserListFragment::class.java.name,
            ) as OrganizationUserListFragment
            // The list child gets a fresh bundle built from the organization id rather than this
            // fragment's own arguments.
            listFragment.arguments = OrganizationDestinations.UserManagement.Args(organizationId.id).toBundle()
            childFragmentManager.commitNow {
                setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
                replace(
                    R.id.organization_user_list_frame,
                    listFragment,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.selectedUserId.observe(viewLifecycleOwner) { userId ->
            val overviewFragment = childFragmentManager.findFragmentById(R.id.organization_user_overview_frame)
            when {
                userId == null -> {
                    // Repeated null emissions leave an existing placeholder in place.
                    if (overviewFragment !is EmptyUserOverviewFragment) {
                        val emptyFragment = childFragmentManager.fragmentFactory.instantiate(
                            requireActivity().classLoader,
                            EmptyUserOverviewFragment::class.java.name,
                        ) as EmptyUserOverviewFragment
                        childFragmentManager.commitNow {
                            setCustomAnimations(
                                R.anim.fade_in,
                                R.anim.fade_out,
                                R.anim.fade_in,
                                R.anim.fade_out,
                            )
                            replace(
                                R.id.organization_user_overview_frame,
                                emptyFragment,
                            )
                        }
                    }
                }
                // userId is non-null here because the null case matched first. If the frame shows
                // the overview for user 5 and 5 is emitted again, nothing happens. If 7 is
                // emitted, or the frame holds the placeholder, a new overview replaces it.
                overviewFragment !is UserOverviewFragment
                        || overviewFragment.userId != userId -> {
                    val userOverviewFragment = childFragmentManager.fragmentFactory.instantiate(
                        requireActivity().classLoader,
                        UserOverviewFragment::class.java.name,
                    ) as UserOverviewFragment
                    // The overview child receives both the organization id and the selected user
                    // id.
                    userOverviewFragment.arguments = OrganizationDestinations.UserManagement.UserOverview.Args(
                        organizationId.id,
                        userId.id,
                    ).toBundle()
                    childFragmentManager.commitNow {
                        setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out,
                        )
                        replace(
                            R.id.organization_user_overview_frame,
                            userOverviewFragment,
                        )
                    }
                }
            }
        }
    }

}
