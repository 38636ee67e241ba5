/*
 * Shows a dialog for editing the deposit note, reading and writing it through the deposit flow
 * view model shared via the flow's back stack entry. buildDialog inflates the binding, prefills
 * the field from the current flow state and wires Save to store the note, while Cancel only
 * dismisses.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositNoteDialogBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DepositNoteDialog(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory
) : BaseDialogFragment() {

    private var binding: FragmentEnsentaDepositNoteDialogBinding? = null
    private val views get() = binding!!

    /**
     * Lazy so the lookup runs only once the fragment is attached; getBackStackEntry throws if the
     * deposit flow destination is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(EnsentaDestinations.EnsentaDepositFlow.id)
    }

    /**
     * Scoped to that entry's store so this dialog shares one view model instance with the other
     * screens of the flow.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel by createViewModelLazy(
        EnsentaDepositFlowViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { depositFlowViewModelFactory.create() }
    )

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentEnsentaDepositNoteDialogBinding.inflate(layoutInflater)
        views.depositNoteEditText.setText(flowViewModel.flowState.value.depositNote)
        return MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_Dialog)
            .setTitle(R.string.add_a_deposit_note)
            .setMessage(R.string.deposit_note_dialog_message)
            .setPositiveButton(R.string.save) { _, _ ->
                onSave()
            }
            .setNegativeButton(R.string.cancel, null)
            .setView(views.root)
            .create()
    }

    private fun onSave() {
        flowViewModel.setDepositNote(views.depositNoteEditText.nonBlankTextOrNull())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Blank input such as three spaces becomes null, so clearing the field removes the note; other
     * text is kept as typed.
     */
    private fun EditText.nonBlankTextOrNull(): String? = text.toString()
        .let {
            if (it.isBlank()) null else it
        }
}
