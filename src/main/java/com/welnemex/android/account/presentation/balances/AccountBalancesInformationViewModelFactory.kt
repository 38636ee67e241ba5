/*
 * Builds a ViewModelProvider.Factory that creates an AccountBalancesInformationViewModel for one
 * account id, handing it the account and primary institution use cases and the dispatchers held
 * here.
 */
package com.welnemex.android.account.presentation.balances

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider

class AccountBalancesInformationViewModelFactory(
    private val getAccountUseCase: GetAccountUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call captures its own account id, while the use case and dispatcher instances are
     * shared by every view model this factory builds.
     */
    fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
        AccountBalancesInformationViewModel(
            accountId = accountId,
            getAccountUseCase = getAccountUseCase,
            getPrimaryInstitutionUseCase = getPrimaryInstitutionUseCase,
            dispatchers = dispatchers
        )
    }
}
