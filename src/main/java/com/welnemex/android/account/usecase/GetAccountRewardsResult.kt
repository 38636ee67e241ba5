/*
 * Outcomes of fetching account rewards: the rewards data, no rewards, or a failure.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.AccountRewards

sealed class GetAccountRewardsResult {
    data class Success(val accountRewards: AccountRewards) : GetAccountRewardsResult()
    object NoRewards : GetAccountRewardsResult()
    object Failure : GetAccountRewardsResult()
}
