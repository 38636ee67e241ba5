/*
 * Builds a ViewModelProvider.Factory for the user overview screen. It holds the shared use case
 * and dispatchers, while each create call supplies the per-screen user flow and organization id.
 * The returned factory captures those arguments and combines them with the stored dependencies
 * when it builds the view model.
 */
package com.welnemex.android.organization.presentation.useroverview

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider

import kotlinx.coroutines.flow.Flow

class UserOverviewViewModelFactory internal constructor(
    private val getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(
        userFlow: Flow<OrganizationUser?>,
        organizationId: OrganizationId
    ): ViewModelProvider.Factory = viewModelFactory {
        UserOverviewViewModel(
            userFlow = userFlow,
            organizationId = organizationId,
            getOrganizationSummaryUseCase = getOrganizationSummaryUseCase,
            dispatcherProvider = dispatchers,
        )
    }
}
