/*
 * Holds every use case and the dispatcher provider the account-settings screen needs. For a given
 * institution id, it returns a ViewModelProvider.Factory whose lambda builds
 * InstitutionAccountSettingsViewModel from those shared dependencies. The institution id is the
 * only per-screen value, and it is captured by the lambda.
 */
package com.welnemex.android.settings.presentation.account

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * developerOptionsManager defaults to null, so callers can leave it out and the view model then
 * receives null.
 */
class InstitutionAccountSettingsViewModelFactory(
    private val accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
    private val alertManagementUseCase: GetInstitutionAccountManageAlertsStateUseCase,
    private val updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
    private val institutionDeleteUseCase: InstitutionDeleteUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val dispatchers: DispatcherProvider,
    private val developerOptionsManager: DeveloperOptionsManager? = null,
) {

    /**
     * The arguments are passed by position, so they follow the view model constructor's order, not
     * this class's. For example, the delete use case comes after both link-url use cases here,
     * while in this class's constructor it comes before them.
     */
    fun create(institutionId: InstitutionId): ViewModelProvider.Factory = viewModelFactory {
        InstitutionAccountSettingsViewModel(
            institutionId,
            accountSettingsUseCase,
            alertManagementUseCase,
            updateRunningBalanceEnabledUseCase,
            getInstitutionLinkUrlUseCase,
            getInstitutionLinkForAccountUrlUseCase,
            institutionDeleteUseCase,
            updateAccountUseCase,
            dispatchers,
            developerOptionsManager,
        )
    }
}
