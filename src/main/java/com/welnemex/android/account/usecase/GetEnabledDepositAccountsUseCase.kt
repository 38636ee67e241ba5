/*
 * Lists the deposit accounts of the primary institution that are flagged to show in the app,
 * reading them from local storage.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

@Suppress("ComplexCondition")
class GetEnabledDepositAccountsUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) {

    suspend fun run(): List<Account> {
        val institutionId = requirePrimaryInstitutionUseCase.run().id
        // Only the primary institution's accounts are fetched, and an account is kept only when
        // showInApp is true and its type is DEPOSIT.
        return accountLocalDataSource.getInstitutionAccounts(institutionId)
            .filter { it.showInApp && (it.type == AccountType.DEPOSIT) }
    }
}
