/*
 * Shows a dialog of access-level filters for the account list in its parent fragment. It starts
 * its own view model from the parent's applied access levels and shows the toggles through a list
 * controller. Toggle, clear-all and apply clicks go to that view model. Its view state fills the
 * list and sets which buttons are enabled, and an apply event sends the chosen filters back to the
 * parent's view model and closes the dialog.
 */
package com.welnemex.android.organization.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.FragmentAccountFilterDialogBinding
import com.welnemex.android.organization.presentation.accountlist.AccountFilterListController
import com.welnemex.android.organization.presentation.accountlist.AccountFilterViewModel
import com.welnemex.android.organization.presentation.accountlist.OrganizationAccountListViewModel

class AccountFilterDialogFragment : BaseDialogFragment() {

    /**
     * The cast throws if this dialog is not shown as a child of OrganizationAccountListFragment;
     * lazy defers it to first use, after the dialog is attached.
     */
    private val accountListViewModel: OrganizationAccountListViewModel by lazy {
        (parentFragment as OrganizationAccountListFragment).viewModel
    }

    private val viewModel: AccountFilterViewModel by viewModels {
        // The factory runs only when the view model is first created, so it captures the parent's
        // filtered access levels as they are at that moment; later changes in the parent do not
        // reach an existing instance.
        viewModelFactory {
            AccountFilterViewModel(
                accountListViewModel.filterOptionsStateFlow.value.filteredAccessLevels
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_account_filter_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row toggles go straight to the view model, which answers through viewState below.
        val controller = AccountFilterListController { accessLevel -> viewModel.onAccountAccessLevelToggled(accessLevel) }
        val binding = FragmentAccountFilterDialogBinding.bind(view)
        binding.clearAllButton.setOnSingleClickListener { viewModel.onClearAllClicked() }
        binding.applyButton.setOnSingleClickListener { viewModel.onApplyClicked() }

        binding.filtersList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            controller.accessLevelFilters = it.accessLevelFilters
            binding.clearAllButton.isEnabled = it.clearAllButtonEnabled
            binding.applyButton.isEnabled = it.applyButtonEnabled
        }

        // Null values are skipped; a non-null event hands the filters to the parent before
        // dismissing.
        viewModel.applyChanges.observe(viewLifecycleOwner) {
            it?.let {
                accountListViewModel.onApplyFilters(it.accessLevelFilters)
                dismiss()
            }
        }
    }
}
