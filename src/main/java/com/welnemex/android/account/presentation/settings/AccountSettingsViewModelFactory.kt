/*
 * Builds a ViewModelProvider.Factory that produces an AccountSettingsViewModel for one account.
 * The use cases and the dispatcher provider are held once by this class and handed to each view
 * model, while the account id arrives with each call to create. One instance can therefore serve
 * many accounts.
 */
package com.welnemex.android.account.presentation.settings

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.usecase.GetAccountSettingsManageAlertsViewStateUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.utils.DispatcherProvider

class AccountSettingsViewModelFactory(
    private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
    private val getAccountSettingsManageAlertsViewStateUseCase: GetAccountSettingsManageAlertsViewStateUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Each call returns a factory bound to the given accountId. The arguments are passed by
     * position, so their order must match the AccountSettingsViewModel constructor's parameter
     * order.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
        AccountSettingsViewModel(
            accountId,
            getAccountSettingsUseCase,
            getAccountSettingsManageAlertsViewStateUseCase,
            getInstitutionLinkUrlUseCase,
            getInstitutionLinkForAccountUrlUseCase,
            updateAccountUseCase,
            dispatchers
        )
    }
}
