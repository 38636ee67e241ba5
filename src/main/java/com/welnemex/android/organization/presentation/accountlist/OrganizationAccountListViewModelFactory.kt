/*
 * Builds a ViewModelProvider.Factory that creates OrganizationAccountListViewModel from the
 * screen's user and organization ids and the shared use case and dispatcher provider.
 */
package com.welnemex.android.organization.presentation.accountlist

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.DispatcherProvider

class OrganizationAccountListViewModelFactory(
    private val getOrganizationUserAccountsUseCase: GetOrganizationUserAccountsUseCase,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * Each call returns a factory bound to these ids, and the ViewModel starts loading in its init
     * as soon as the factory builds it.
     */
    fun create(
        userId: UserId,
        organizationId: OrganizationId
    ): ViewModelProvider.Factory =
        viewModelFactory {
            OrganizationAccountListViewModel(
                userId,
                organizationId,
                getOrganizationUserAccountsUseCase,
                dispatcherProvider
            )
        }
}
