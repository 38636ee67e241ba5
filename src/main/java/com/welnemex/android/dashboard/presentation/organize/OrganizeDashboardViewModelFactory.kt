/*
 * ViewModelProvider factory that holds the two dashboard-configuration use cases, the
 * available-cards use case and a dispatcher provider, and hands all four to a new
 * OrganizeDashboardViewModel on each create call.
 */
package com.welnemex.android.dashboard.presentation.organize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.utils.DispatcherProvider

class OrganizeDashboardViewModelFactory(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted; the result is cast to T unchecked because of type
        // erasure, and the annotation above silences that warning.
        return OrganizeDashboardViewModel(
            observeUserDashboardConfigurationUseCase,
            updateUserDashboardConfigurationUseCase,
            observeAvailableDashboardCardsUseCase,
            dispatchers
        ) as T
    }
}
