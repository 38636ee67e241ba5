/*
 * Supplies an account's alert categories by returning the repository's flow as it is. Each emitted
 * value, whether success or failure, comes straight from the repository with no filtering or
 * mapping.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

import kotlinx.coroutines.flow.Flow

class GetAvailableAccountAlertCategoriesSingleUseCase(
        private val accountAlertRepository: AccountAlertRepository
) : GetAvailableAccountAlertCategoriesUseCase {

    override fun getAvailableAlertCategories(
            accountId: AccountId
    ): Flow<GetAvailableAccountAlertCategoriesResult> {
        return accountAlertRepository.getAccountAlertCategoriesFlow(accountId)
    }
}
