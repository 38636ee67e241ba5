/*
 * Shows a bottom sheet listing deposit accounts and lets the user pick one. It shares the deposit
 * flow's view model, scoped to the flow's navigation graph, so a pick made here is visible to the
 * other screens in that flow. The list controller takes its items and current selection from
 * flowState updates, and a tap stores the account and closes the sheet.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositAccountSelectionBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.presentation.DepositAccountSelectionListController
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaDepositAccountSelectionBottomSheetDialog(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory
) : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var views: ViewEnsentaDepositAccountSelectionBinding
    private lateinit var depositAccountSelectionListController: DepositAccountSelectionListController
    /**
     * Scoped to the EnsentaDepositFlow graph entry, so the sheet must sit inside that graph's back
     * stack; the factory runs only when that graph has no instance yet.
     */
    private val viewModel by navGraphViewModels<EnsentaDepositFlowViewModel>(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        views = ViewEnsentaDepositAccountSelectionBinding.inflate(inflater, container, false)

        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before flowState is observed, because the observer writes into this controller.
        depositAccountSelectionListController =
            DepositAccountSelectionListController { account ->
                viewModel.selectAccount(account)
                // Runs after selectAccount, so the choice is stored before the sheet leaves.
                findNavController().popBackStack()
            }

        views.accountList.apply {
            adapter = depositAccountSelectionListController.adapter
            addItemDecoration(
                DividerDecorator(
                    requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps,
                )
            )
        }

        // Tied to the view's lifecycle so updates stop once the view is destroyed; selectedItemId
        // becomes null when no account is selected.
        viewModel.flowState.observe(viewLifecycleOwner) { viewState ->
            depositAccountSelectionListController.listItems = viewState.accountList
            depositAccountSelectionListController.selectedItemId = viewState.selectedAccount?.id
        }
    }
}
