/*
 * Lets the user edit a transaction's notes in a dialog, with EditNotesViewModel doing the saving.
 * The transaction id comes from parcelable navigation args and reaches the factory when the view
 * model is first created. The view sends text edits, save, cancel and error taps to the view model
 * and redraws from its viewState. Its dismiss event closes the dialog, and its success event is
 * reported to the details screen as a fragment result.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentEditNotesBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.EditNotesViewModel
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory

class EditNotesDialogFragment(
    factory: EditNotesViewModelFactory
) : BaseDialogFragment() {

    /**
     * Missing args, or args of another type, make the safe cast yield null, and the !! then throws
     * on first access.
     */
    val args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TransactionDestinations.EditNotesDialog.Args)!!
    }
    val transactionId by lazy { TransactionId(args.transactionId) }
    /**
     * The factory lambda runs only when the view model is first created, which is also when
     * transactionId and args are first read.
     */
    val viewModel by viewModels<EditNotesViewModel> { factory.create(transactionId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEditNotesBinding.bind(view)

        // Focus the notes field when first shown
        if (savedInstanceState == null) {
            binding.notesEditText.requestFocus()
        }

        binding.cancel.setOnClickListener { viewModel.onCancel() }
        binding.save.setOnClickListener { viewModel.onSave() }
        // Each edit sends the whole text to the view model, whose viewState then writes notes back
        // into this field through setTextIfChanged.
        binding.notesEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onNotesChanged(editable.toString())
            }
        })
        binding.errorBanner.onErrorClickedListener = { viewModel.onErrorAcknowledged() }

        viewModel.dismiss.observe(viewLifecycleOwner) { this.dismiss() }
        // Sets a fragment result carrying this string id, which setOnDialogSuccessListener picks
        // up.
        viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
            showTransactionDetailsSuccess(R.string.transaction_notes_updated_successfully)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            // Animate layout changes, leaving the title and notes field out
            val transition = AutoTransition().apply {
                excludeTarget(binding.title, true)
                excludeTarget(binding.notesInputLayout, true)
            }
            // Starting the transition before the view updates below lets it record the old layout
            // and animate to the new one.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)

            binding.title.text = viewState.title.provideString(requireContext())
            binding.notesEditText.setTextIfChanged(viewState.notes)
            // While submitting is true, progress replaces save, and cancel, editing, back and
            // outside taps are all disabled; isInvisible keeps the save button's space so the row
            // doesn't shift.
            binding.progress.isVisible = viewState.submitting
            binding.save.isInvisible = viewState.submitting
            binding.cancel.isEnabled = !viewState.submitting
            binding.notesEditText.isEnabled = !viewState.submitting
            isCancelable = !viewState.submitting
            dialog?.setCanceledOnTouchOutside(!viewState.submitting)
            binding.errorBanner.isVisible = viewState.showingError
            // The banner text is the same generic message whatever the error.
            if (viewState.showingError) {
                binding.errorBanner.render(
                    message = getString(R.string.oops_something_went_wrong_on_our_end)
                )
            }
        }
    }
}
