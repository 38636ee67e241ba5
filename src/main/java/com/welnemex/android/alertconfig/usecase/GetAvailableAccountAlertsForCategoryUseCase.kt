/*
 * Contract for streaming an account's alerts limited to one category, as success or failure
 * results.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import kotlinx.coroutines.flow.Flow

public interface GetAvailableAccountAlertsForCategoryUseCase {

    public fun getAvailableAlertsFlow(
        accountId: AccountId,
        categoryId: String,
    ): Flow<GetAvailableAccountAlertsForCategoryResult>
}
