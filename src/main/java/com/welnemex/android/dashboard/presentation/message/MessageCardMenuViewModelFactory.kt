/*
 * Bundles the view model's two dependencies so a caller can get a ViewModelProvider.Factory; each
 * instance that factory builds receives these same use case and dispatcher objects.
 */
package com.welnemex.android.dashboard.presentation.message

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageCardMenuViewModelFactory(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        MessageCardMenuViewModel(observePrimaryInstitutionUseCase, dispatchers)
    }
}
