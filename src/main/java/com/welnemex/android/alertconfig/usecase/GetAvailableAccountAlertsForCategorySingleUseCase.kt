/*
 * Narrows an account's alerts to one display category as a stream. Each result the repository flow
 * emits for the account is mapped, so a success keeps only alerts whose displayCategory equals the
 * given id and a failure becomes the category-level failure.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class GetAvailableAccountAlertsForCategorySingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAvailableAccountAlertsForCategoryUseCase {

    override fun getAvailableAlertsFlow(
        accountId: AccountId,
        categoryId: String,
    ): Flow<GetAvailableAccountAlertsForCategoryResult> {
        return accountAlertRepository.getAccountAlertsFlow(accountId).map { result ->
            when (result) {
                is GetAvailableAccountAlertsResult.Success -> {
                    GetAvailableAccountAlertsForCategoryResult.Success(
                        result.alerts.filter { it.displayCategory == categoryId }
                    )
                }
                GetAvailableAccountAlertsResult.Failure -> {
                    GetAvailableAccountAlertsForCategoryResult.Failure
                }
            }
        }
    }
}
