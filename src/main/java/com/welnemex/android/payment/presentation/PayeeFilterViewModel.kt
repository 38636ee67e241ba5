/*
 * Holds an editable payee filter state and publishes it only when the user applies it. Each toggle
 * rewrites one field of the live state through a data-class copy, and onApplyClicked emits the
 * current snapshot as a one-shot event.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.payment.presentation.payeelist.PayeeFilterState

class PayeeFilterViewModel(startingViewState: PayeeFilterState) : ViewModel() {
    val viewState = NonNullMutableLiveData(startingViewState)
    val applyChanges = SingleLiveEvent<PayeeFilterState>()

    fun onShowPersonToggled(showPerson: Boolean) =
        viewState.applyUpdate { copy(showPerson = showPerson) }

    fun onShowCompanyToggled(showCompany: Boolean) =
        viewState.applyUpdate { copy(showCompany = showCompany) }

    fun onShowHiddenToggled(showHidden: Boolean) =
        viewState.applyUpdate { copy(showHidden = showHidden) }

    fun onSortToggled(sortAlpha: Boolean) =
        viewState.applyUpdate { copy(sortAlpha = sortAlpha) }

    /**
     * Sends the state as it stands at this moment; toggles made afterwards are not emitted until
     * the next apply.
     */
    fun onApplyClicked() {
        applyChanges.value = viewState.value
    }
}
