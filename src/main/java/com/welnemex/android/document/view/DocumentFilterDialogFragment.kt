/*
 * Shows a dialog for choosing document filters, seeded from and reporting back to the parent
 * DocumentListFragment's view model. The filter view model starts from the parent's current
 * selections. A list controller shows every available type, year and account and forwards each
 * toggle to that view model. Each new filter state is pushed back into the controller and the two
 * buttons. An apply event hands the chosen filters to the parent and closes the dialog, so this
 * dialog must be shown as a child of a DocumentListFragment, or the parent cast fails.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.FragmentDocumentFilterDialogBinding
import com.welnemex.android.document.presentation.DocumentFilterViewModel

class DocumentFilterDialogFragment : BaseDialogFragment() {

    /**
     * The list view model of the parent [DocumentListFragment], whose state seeds the filter choices
     * and which receives the applied filters.
     */
    internal val documentListViewModel by lazy { (parentFragment as DocumentListFragment).viewModel }

    /**
     * The factory lambda runs only when the filter view model is first created, so the starting
     * selection is the parent state at that moment; a view model kept across a configuration
     * change keeps its own edits instead of reseeding.
     */
    private val viewModel: DocumentFilterViewModel by viewModels {
        viewModelFactory {
            val data = documentListViewModel.viewState.value
            DocumentFilterViewModel(data.selectedTypes, data.selectedYears, data.selectedAccounts, data.useMutuallyExclusiveAccountFiltering)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_document_filter_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The option lists and title are read once per view creation, so later changes to the
        // parent's available options do not reach this open dialog.
        val allTypes = documentListViewModel.viewState.value.allTypes
        val allYears = documentListViewModel.viewState.value.allYears
        val allAccounts = documentListViewModel.viewState.value.allAccounts
        val documentsTitle = documentListViewModel.viewState.value.documentsTitle
        val useMutuallyExclusiveAccountFiltering = documentListViewModel.viewState.value.useMutuallyExclusiveAccountFiltering

        val documentFilterListController = DocumentFilterListController(
            allTypes,
            allYears,
            allAccounts,
            documentsTitle,
            useMutuallyExclusiveAccountFiltering,
            requireContext(),
            { type ->
                viewModel.onTypeToggled(
                    type
                )
            },
            { year ->
                viewModel.onYearToggled(
                    year
                )
            },
            { account ->
                viewModel.onAccountToggled(
                    account.accountId
                )
            },
        )

        val binding = FragmentDocumentFilterDialogBinding.bind(view)

        binding.clearAllButton.setOnSingleClickListener {
            viewModel.onClearAllClicked()
        }

        binding.applyButton.setOnSingleClickListener {
            viewModel.onApplyClicked()
        }

        binding.filtersList.layoutManager = LinearLayoutManager(requireContext())
        binding.filtersList.adapter = documentFilterListController.adapter

        // Each emission overwrites all three selections and both button states, so the view model
        // alone decides what is checked and enabled.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            documentFilterListController.selectedTypes = state.typeFilters
            documentFilterListController.selectedYears = state.yearFilters
            documentFilterListController.selectedAccounts = state.accountFilters
            binding.clearAllButton.isEnabled = state.clearAllButtonEnabled
            binding.applyButton.isEnabled = state.applyButtonEnabled
        }

        // The parent receives the filters before dismiss runs, so it already holds them when the
        // dialog closes.
        viewModel.applyChanges.observeNonNull(viewLifecycleOwner) {
            documentListViewModel.onApplyFilters(
                selectedAccounts = it.accountFilters,
                selectedTypes = it.typeFilters,
                selectedYears = it.yearFilters
            )
            dismiss()
        }
    }
}
