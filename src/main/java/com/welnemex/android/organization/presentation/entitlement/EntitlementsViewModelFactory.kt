/*
 * Builds a ViewModelProvider.Factory for EntitlementsViewModel, combining use cases supplied once
 * to this class with the organization, user and optional account ids given on each create call.
 */
package com.welnemex.android.organization.presentation.entitlement

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.usecase.GetOrganizationUserAccountEntitlementsUseCase
import com.welnemex.android.organization.usecase.GetOrganizationUserEntitlementsUseCase
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId

class EntitlementsViewModelFactory(
    private val getOrganizationUserEntitlementsUseCase: GetOrganizationUserEntitlementsUseCase,
    private val getOrganizationUserAccountEntitlementsUseCase: GetOrganizationUserAccountEntitlementsUseCase,
) {

    /**
     * A null accountId makes the resulting ViewModel load organization-wide entitlements instead
     * of those for one account.
     */
    fun create(
        organizationId: OrganizationId,
        userId: UserId,
        accountId: OrganizationAccountId?,
    ): ViewModelProvider.Factory {
        return viewModelFactory {
            // The ids are captured by the lambda, so every ViewModel this factory builds gets the
            // same ids.
            EntitlementsViewModel(
                organizationId = organizationId,
                userId = userId,
                accountId = accountId,
                getOrganizationUserEntitlementsUseCase = getOrganizationUserEntitlementsUseCase,
                getOrganizationUserAccountEntitlementsUseCase = getOrganizationUserAccountEntitlementsUseCase,
            )
        }
    }

}
