/*
 * Holds the card-management menu state and keeps its travel-notices flag in step with the primary
 * institution's abilities, observed for the life of the view model.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

internal class CardManagementCardMenuViewModel(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Travel notices stay off until the first institution value arrives.
     */
    val viewState = NonNullMutableLiveData(CardManagementCardMenuViewState(travelNoticesEnabled = false))

    init {
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) {
            viewState.applyUpdate {
                copy(travelNoticesEnabled = it.abilities.travelNotices)
            }
        }
    }
}
