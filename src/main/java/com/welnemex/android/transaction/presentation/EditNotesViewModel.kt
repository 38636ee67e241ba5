/*
 * Backs a screen that edits one transaction's notes. It loads the current notes on creation,
 * tracks typing in viewState and writes changes through EditTransactionUseCase. The loaded text is
 * kept in originalNotes so an unchanged save just dismisses. A save sets submitting while it runs.
 * Success then fires showSuccessSnackbar and dismiss, while failure sets showingError until
 * onErrorAcknowledged.
 */
package com.welnemex.android.transaction.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditNotesViewState
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionNotesUseCase

class EditNotesViewModel(
    private val transactionId: TransactionId,
    private val getTransactionNotesUseCase: GetTransactionNotesUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
) : ViewModel() {

    /**
     * Notes as last loaded; onSave compares the current text against this to decide whether a
     * write is needed.
     */
    var originalNotes = ""

    val dismiss = SingleLiveEvent<Unit>()
    val showSuccessSnackbar = SingleLiveEvent<Unit>()

    /**
     * Starts with an empty title and empty notes until the load callback in init fills both.
     */
    val viewState =
        NonNullMutableLiveData(
            EditNotesViewState(
                title = "".asStringProvider(),
                notes = "",
                submitting = false,
                showingError = false,
            ),
        )

    init {
        //Load notes upon initialization
        getTransactionNotesUseCase.execute(this.transactionId) { transactionNotes ->
            originalNotes = transactionNotes
            viewState.applyUpdate {
                // The title is chosen by whether notes exist: loading "" gives add_notes, and
                // loading "paid rent" gives edit_notes.
                copy(
                    title = if (transactionNotes.isEmpty()) {
                        StringProvider.stringProviderForResource(R.string.add_notes)
                    } else {
                        StringProvider.stringProviderForResource(R.string.edit_notes)
                    },
                    notes = transactionNotes,
                )
            }
        }
    }

    fun onNotesChanged(notes: String) {
        viewState.applyUpdate { copy(notes = notes) }
    }

    fun onErrorAcknowledged() {
        viewState.applyUpdate { copy(showingError = false) }
    }

    fun onCancel() {
        dismiss.call()
    }

    fun onSave() {
        // The comparison uses the untrimmed text. Adding only trailing spaces therefore still
        // triggers a save, which then writes the trimmed text.
        if (originalNotes == viewState.value.notes) {
            dismiss.call()
            return
        }
        viewState.applyUpdate { copy(submitting = true, showingError = false) }
        val editedNotes = viewState.value.notes.trim()

        editTransactionUseCase.execute(
            transactionId to EditTransactionUseCase.EditType.EditNote(editedNotes),
        ) {
            // Submitting is cleared before the result is examined, so the screen leaves its
            // submitting state for every result, including ones matched by else.
            viewState.applyUpdate { copy(submitting = false) }
            when (it) {
                EditTransactionUseCase.Result.SUCCESS -> {
                    showSuccessSnackbar.call()
                    dismiss.call()
                }
                EditTransactionUseCase.Result.FAILURE,
                -> {
                    viewState.applyUpdate { copy(showingError = true) }
                }
                else -> Unit
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both use cases are cleared together with the ViewModel.
        getTransactionNotesUseCase.clear()
        editTransactionUseCase.clear()
    }
}
