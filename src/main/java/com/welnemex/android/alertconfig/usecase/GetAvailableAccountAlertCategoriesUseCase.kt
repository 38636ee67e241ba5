/*
 * Contract for observing an account's alert categories as a stream of results, not as one reply.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId

import kotlinx.coroutines.flow.Flow

interface GetAvailableAccountAlertCategoriesUseCase {
    fun getAvailableAlertCategories(
            accountId: AccountId
    ): Flow<GetAvailableAccountAlertCategoriesResult>
}
