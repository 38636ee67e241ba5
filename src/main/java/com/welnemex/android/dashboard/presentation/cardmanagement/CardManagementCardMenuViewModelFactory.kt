/*
 * Captures the use case and dispatchers and hands out a ViewModelProvider.Factory that builds the
 * internal menu view model from them.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class CardManagementCardMenuViewModelFactory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
) {
    /**
     * Every view model the returned factory creates shares the same use case and dispatchers.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        CardManagementCardMenuViewModel(
                observePrimaryInstitutionUseCase,
                dispatchers
        )
    }
}
