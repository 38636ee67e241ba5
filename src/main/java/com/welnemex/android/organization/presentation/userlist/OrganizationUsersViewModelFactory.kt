/*
 * Builds a view model factory for a given organization id, passing the shared use case and
 * dispatcher provider into each OrganizationUsersViewModel it creates.
 */
package com.welnemex.android.organization.presentation.userlist

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationUsersUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.utils.DispatcherProvider

class OrganizationUsersViewModelFactory(
    private val getOrganizationUsersUseCase: GetOrganizationUsersUseCase,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Each call returns a new factory bound to this organization id, so screens for different
     * organizations get separately configured view models.
     */
    fun create(organizationId: OrganizationId): ViewModelProvider.Factory = viewModelFactory {
        OrganizationUsersViewModel(
            organizationId = organizationId,
            getOrganizationUsersUseCase = getOrganizationUsersUseCase,
            dispatcherProvider = dispatcherProvider
        )
    }
}
