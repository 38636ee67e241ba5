/*
 * Runs a screen for choosing a transaction's tags. When created, it loads every known tag and the
 * transaction's current selection on the io dispatcher, then moves the sub-screen from Loading to
 * EditTags. Clicking a tag toggles it in the selection. Adding a new tag puts it into both lists,
 * sorted, and returns to EditTags. On OK the selection is compared with the one first loaded: if
 * they match the screen is dismissed at once, and if not an edit is sent whose result gives a
 * snackbar and dismissal or an error flag.
 */
package com.welnemex.android.transaction.presentation.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.transaction.usecase.GetTransactionTagsDataUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditTagsViewModel(
    private val transactionId: TransactionId,
    private val getTransactionTagsDataUseCase: GetTransactionTagsDataUseCase,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Holds the selection as first loaded. It stays empty until the load finishes, so pressing OK
     * before then compares against an empty list.
     */
    private var originalTags = emptyList<String>()

    val viewState = NonNullMutableLiveData(
        EditTagsViewState(
            allTags = emptyList(),
            selectedTags = emptyList(),
            showingError = false,
            showingProgress = false,
            subScreenState = EditTagsSubScreenState.Loading,
        )
    )

    val dismiss = SingleLiveEvent<Unit>()
    val showSuccessSnackbar = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            val data = withContext(dispatchers.io) { getTransactionTagsDataUseCase.run(transactionId) }
            originalTags = data.selectedTags
            viewState.update {
                it.copy(
                    allTags = data.allTags,
                    selectedTags = data.selectedTags,
                    subScreenState = EditTagsSubScreenState.EditTags,
                )
            }
        }
    }

    fun onTagClicked(tag: String) {
        // A selected tag is removed and any other tag is appended without re-sorting. For example,
        // clicking b with [a, c] selected gives [a, c, b].
        if (viewState.value.selectedTags.contains(tag)) {
            viewState.update { it.copy(selectedTags = it.selectedTags - tag) }
        } else {
            viewState.update { it.copy(selectedTags = it.selectedTags + tag) }
        }
    }

    fun onAddTagClicked() {
        viewState.update { it.copy(subScreenState = EditTagsSubScreenState.AddTag) }
    }

    fun onAddNewTag(newTag: String) {
        // An exact match means the tag already exists, so nothing changes and the sub-screen stays
        // as it is.
        if (viewState.value.allTags.contains(newTag)) return

        viewState.update {
            it.copy(
                allTags = (it.allTags + newTag).sorted(),
                selectedTags = (it.selectedTags + newTag).sorted(),
                subScreenState = EditTagsSubScreenState.EditTags,
            )
        }
    }

    fun onAddNewTagCancelled() {
        viewState.update { it.copy(subScreenState = EditTagsSubScreenState.EditTags) }
    }

    fun onCancelled() {
        dismiss.call()
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showingError = false) }
    }

    fun onOkClicked() {
        // List equality depends on order. Turning tag a off and on again in [a, b] gives [b, a],
        // which counts as a change and triggers an edit.
        if (viewState.value.selectedTags == originalTags) {
            dismiss.call()
            return
        }
        // Any earlier error is cleared while the new request is in progress.
        viewState.update { it.copy(showingProgress = true, showingError = false) }
        editTransactionUseCase.execute(
            transactionId to EditTransactionUseCase.EditType.EditTags(viewState.value.selectedTags)
        ) { result ->
            viewState.update { it.copy(showingProgress = false) }
            // Results other than SUCCESS and FAILURE only hide the progress indicator.
            when (result) {
                EditTransactionUseCase.Result.SUCCESS -> {
                    showSuccessSnackbar.call()
                    dismiss.call()
                }
                EditTransactionUseCase.Result.FAILURE -> viewState.update { it.copy(showingError = true) }
                else -> Unit
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        editTransactionUseCase.clear()
    }
}
