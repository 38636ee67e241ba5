/*
 * Holds the filter dialog state as live data, with the edited set first equal to the starting set.
 * Toggles and clear-all replace the edited set through copy, and apply emits the current state
 * through applyChanges.
 */
package com.welnemex.android.organization.presentation.accountlist

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.organization.model.AccountAccessLevel
import com.welnemex.android.utils.toggle

internal class AccountFilterViewModel(startingAccessLevelFilters: Set<AccountAccessLevel>) : ViewModel() {
    val viewState =
        NonNullMutableLiveData(AccountFilterDialogViewState(startingAccessLevelFilters, startingAccessLevelFilters))
    val applyChanges = SingleLiveEvent<AccountFilterDialogViewState>()

    fun onAccountAccessLevelToggled(accessLevel: AccountAccessLevel) {
        viewState.update {
            it.copy(accessLevelFilters = it.accessLevelFilters.toggle(accessLevel))
        }
    }

    fun onApplyClicked() {
        // Emits without checking applyButtonEnabled; that flag only drives the button.
        applyChanges.value = viewState.value
    }

    fun onClearAllClicked() {
        viewState.update {
            it.copy(accessLevelFilters = emptySet())
        }
    }
}
