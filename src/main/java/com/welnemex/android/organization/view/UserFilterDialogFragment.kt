/*
 * A dialog for picking user filters by admin level and user status, seeded from the parent list
 * screen's current filter options. Row taps and button clicks go to UserFilterViewModel, whose
 * view state is drawn into the list controller and buttons. When it emits applied changes, the
 * filters are passed to the parent's OrganizationUsersViewModel and the dialog closes.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentUserFilterDialogBinding
import com.welnemex.android.organization.presentation.userlist.OrganizationUsersViewModel
import com.welnemex.android.organization.presentation.userlist.UserFilterListController
import com.welnemex.android.organization.presentation.userlist.UserFilterViewModel

class UserFilterDialogFragment : BaseDialogFragment() {

    /**
     * The cast needs this dialog to be shown as a child of OrganizationUserListFragment, or the
     * first access throws ClassCastException.
     */
    internal val userListViewModel: OrganizationUsersViewModel by lazy {
        (parentFragment as OrganizationUserListFragment).viewModel
    }

    /**
     * The factory runs only when the view model is first created, so it reads the parent's current
     * filter options once; later changes there do not reseed this dialog.
     */
    private val viewModel: UserFilterViewModel by viewModels {
        viewModelFactory {
            UserFilterViewModel(
                userListViewModel.filterOptionsStateFlow.value.filteredAdminLevels,
                userListViewModel.filterOptionsStateFlow.value.filteredUserStatuses
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_user_filter_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller only forwards toggles to the view model, and new selections return to it
        // through viewState.
        val controller = UserFilterListController(
            adminLevelClickListener = { adminLevel -> viewModel.onAdminLevelToggled(adminLevel) },
            userStatusClickListener = { userStatus -> viewModel.onUserStatusToggled(userStatus) },
        )

        with(FragmentUserFilterDialogBinding.bind(view)) {

            clearAllButton.setOnSingleClickListener { viewModel.onClearAllClicked() }
            applyButton.setOnSingleClickListener { viewModel.onApplyClicked() }
            filtersList.layoutManager = LinearLayoutManager(requireContext())
            filtersList.adapter = controller.adapter

            // Each state replaces both filter lists and both button enablements together, so the
            // list and buttons stay in step.
            viewModel.viewState.observe(viewLifecycleOwner) {
                controller.adminLevelFilters = it.adminLevelFilters
                controller.userStatusFilters = it.userStatusFilters
                clearAllButton.isEnabled = it.clearAllButtonEnabled
                applyButton.isEnabled = it.applyButtonEnabled
            }

            viewModel.applyChanges.observe(viewLifecycleOwner) {
                // Only a non-null value applies filters to the parent and closes the dialog.
                if (it != null) {
                    userListViewModel.onApplyFilters(
                        adminLevelFilters = it.adminLevelFilters,
                        userStatusFilters = it.userStatusFilters
                    )
                    dismiss()
                }
            }
        }
    }
}
