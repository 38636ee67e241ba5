/*
 * Refreshes the locally stored payees for the current user from the remote API. It reads the user
 * id, requests that user's payees, and writes them to local storage only when the call succeeds.
 * Every other response becomes a Failure that carries the response's reason.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.GetPayeesResponse
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.persistence.UserDao

class SyncPayeesUseCase constructor(
    private val api: PayeeApiService,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val userDao: UserDao
) {
    suspend fun run(): Result {
        val userId = userDao.readCurrentUserId()
        val response = api.getPayees(userId)

        // This when is used as an expression, so it must cover every response type.
        return when (response) {
            is GetPayeesResponse.Success -> {
                // Stored payees change only here; failures leave them as they were.
                payeeLocalDataSource.updatePayees(response.payees)
                Result.Success
            }
            is GetPayeesResponse.Unauthorized -> Result.Failure(response.failureReason)
            is GetPayeesResponse.ForbiddenNoAbility -> Result.Failure(response.failureReason)
            is GetPayeesResponse.GenericFailure -> Result.Failure(response.failureReason)
        }
    }


    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }
}
