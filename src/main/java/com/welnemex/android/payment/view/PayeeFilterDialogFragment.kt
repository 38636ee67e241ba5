/*
 * Lets the user choose how the payee list is sorted and which kinds of payee it shows, on top of a
 * parent fragment that owns the real filter. A local PayeeFilterViewModel is seeded from the
 * parent's filterViewState. The sort spinner and the three label/checkbox rows send toggle calls
 * to it, and its viewState observer redraws every widget. An applyChanges event is handed to the
 * parent's applyFilter. The Cancel button and a system cancel both end in the parent's
 * onCancelDialog.
 */
package com.welnemex.android.payment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.createSpinnerAdapterFromRes
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setSelectedItem
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.FragmentPayeeFilterDialogBinding
import com.welnemex.android.payment.presentation.PayeeFilterViewModel
import com.welnemex.android.payment.presentation.payeelist.PayeeFilterState

class PayeeFilterDialogFragment : BaseDialogFragment() {

    /**
     * The cast fails at first access unless this dialog is shown as a child of a fragment that
     * implements PayeeFilterDialogParentFragment.
     */
    internal val parentViewModel by lazy {
        (parentFragment as PayeeFilterDialogParentFragment).viewModel
    }

    private val viewModel: PayeeFilterViewModel by viewModels {
        // The parent's filterViewState is read only when this view model is first created, so
        // later changes on the parent do not reach an existing instance.
        viewModelFactory { PayeeFilterViewModel(parentViewModel.filterViewState) }
    }

    private val views by viewBindings(FragmentPayeeFilterDialogBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_payee_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.apply.setOnSingleClickListener {
            viewModel.onApplyClicked()
        }
        views.cancel.setOnSingleClickListener {
            parentViewModel.onCancelDialog()
        }

        views.sortByText.setAdapter(
            listOf(R.string.a_to_z, R.string.last_paid).createSpinnerAdapterFromRes(
                requireContext(),
                R.layout.spinner_item
            )
        )
        // Position 0 is the A to Z entry, the first in the adapter list, so it means alphabetical
        // sort and position 1 means last paid.
        views.sortByText.addItemChangedListener {
            viewModel.onSortToggled(it == 0)
        }

        // A tap on the label leaves the checkbox unchanged, so the opposite of its current state
        // is sent.
        views.person.setOnClickListener {
            viewModel.onShowPersonToggled(!views.checkboxPerson.isChecked)
        }
        // Android has already flipped the checkbox by the time this listener runs, so its current
        // state is the new value.
        views.checkboxPerson.setOnClickListener {
            viewModel.onShowPersonToggled(views.checkboxPerson.isChecked)
        }
        // The label's text is copied to the checkbox so accessibility services announce what the
        // box controls.
        views.checkboxPerson.contentDescription = views.person.text

        views.company.setOnClickListener {
            viewModel.onShowCompanyToggled(!views.checkboxCompany.isChecked)
        }
        views.checkboxCompany.setOnClickListener {
            viewModel.onShowCompanyToggled(views.checkboxCompany.isChecked)
        }
        views.checkboxCompany.contentDescription = views.company.text

        views.hidden.setOnClickListener {
            viewModel.onShowHiddenToggled(!views.checkboxHidden.isChecked)
        }
        views.checkboxHidden.setOnClickListener {
            viewModel.onShowHiddenToggled(views.checkboxHidden.isChecked)
        }
        views.checkboxHidden.contentDescription = views.hidden.text

        // Widgets are set only from the view state, so a toggle becomes visible once the view
        // model publishes the new state.
        viewModel.viewState.observe(viewLifecycleOwner) {
            views.checkboxPerson.isChecked = it.showPerson
            views.checkboxCompany.isChecked = it.showCompany
            views.checkboxHidden.isChecked = it.showHidden
            // Reverses the mapping used above: true selects position 0 and false selects position
            // 1.
            views.sortByText.setSelectedItem(if (it.sortAlpha) 0 else 1)
        }
        viewModel.applyChanges.observe(viewLifecycleOwner) {
            // Null events are skipped, so the parent's applyFilter receives only non-null filter
            // states.
            it?.let { applyChangesEvent ->
                parentViewModel.applyFilter(applyChangesEvent)
            }
        }
    }

    /**
     * A back press or a tap outside the dialog ends the same way as the Cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentViewModel.onCancelDialog()
    }

    /**
     * The host fragment must implement this contract, or the parentViewModel cast fails.
     */
    interface PayeeFilterDialogParentFragment {
        val viewModel: PayeeFilterDialogParentViewModel
    }
    interface PayeeFilterDialogParentViewModel {
        val filterViewState: PayeeFilterState
        fun applyFilter(newFilterState: PayeeFilterState)
        fun onCancelDialog()
    }
}
