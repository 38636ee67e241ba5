/*
 * Holds a document filter dialog's draft choices of types, years and accounts, and emits them only
 * when the user applies them. The starting sets fill both the first three positional fields and
 * the editable filter fields of the state. Each handler replaces the single viewState value with a
 * modified copy through update. onApplyClicked pushes the current state into applyChanges as a
 * one-shot event.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.utils.toggle
import java.time.Year

internal class DocumentFilterViewModel(
    startingTypeFilters: Set<DocumentType>,
    startingYearFilters: Set<Year>,
    startingAccountFilters: Set<AccountId>,
    useMutuallyExclusiveAccountFiltering: Boolean
) : ViewModel() {

    val viewState = NonNullMutableLiveData(
        DocumentFilterDialogViewState(
            startingTypeFilters,
            startingYearFilters,
            startingAccountFilters,
            typeFilters = startingTypeFilters,
            yearFilters = startingYearFilters,
            accountFilters = startingAccountFilters,
            useMutuallyExclusiveAccountFiltering = useMutuallyExclusiveAccountFiltering
        )
    )
    val applyChanges = SingleLiveEvent<DocumentFilterDialogViewState>()

    fun onTypeToggled(type: DocumentType) {
        viewState.update { it.copy(typeFilters = it.typeFilters.toggle(type)) }
    }

    fun onYearToggled(year: Year) {
        viewState.update { it.copy(yearFilters = it.yearFilters.toggle(year)) }
    }

    fun onAccountToggled(accountId: AccountId) {
        // The new set is computed from viewState.value before update runs. In exclusive mode the
        // tapped account replaces the whole selection, so {A} followed by a tap on B gives {B},
        // and tapping A again still gives {A}.
        val accountFilters = if (viewState.value.useMutuallyExclusiveAccountFiltering) {
            setOf(accountId)
        } else {
            viewState.value.accountFilters.toggle(accountId)
        }
        viewState.update { it.copy(accountFilters = accountFilters) }
    }

    fun onApplyClicked() {
        // Emits the current state as it stands; toggles alone change only the draft.
        applyChanges.value = viewState.value
    }

    // With mutually exclusive account filtering the selected account is kept.
    fun onClearAllClicked() = if (viewState.value.useMutuallyExclusiveAccountFiltering) {
        viewState.update { it.copy(typeFilters = setOf(), yearFilters = setOf()) }
    } else {
        viewState.update { it.copy(typeFilters = setOf(), yearFilters = setOf(), accountFilters = setOf()) }
    }

}
