/*
 * Fetches the current user's accounts through the API service, sorts them, and turns the response
 * into GetAccountsResult, keeping a blocked-user message apart from other errors.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetAccountsResponse
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.model.Account
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import kotlin.comparisons.compareBy

class GetAccountsSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val currentUserIdProvider: CurrentUserIdProvider,
    private val ensentaTimeProvider: EnsentaTimeProvider,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetAccountsResult>(dispatchers) {
    override suspend fun run(params: Unit): GetAccountsResult {
        // Accounts sort by sortIndex, with a null one treated as Int.MAX_VALUE so it goes last,
        // then by index. For example, sortIndex values 2, null and 1 come out as 1, 2, null.
        // UserBlocked is matched before Error because when takes the first match.
        return when (val response = ensentaApiService.getAccounts(currentUserIdProvider.currentUserId(), ensentaTimeProvider)) {
            is GetAccountsResponse.Success -> GetAccountsResult.Success(
                response.accounts.sortedWith(compareBy<Account>({ it.sortIndex ?: Int.MAX_VALUE }, { it.index })),
                response.endorsementMessage,
                response.limitMessages
            )
            is GetAccountsResponse.Error.UserBlocked -> GetAccountsResult.UserBlocked(response.message)
            is GetAccountsResponse.Error -> GetAccountsResult.Failure
        }
    }
}
