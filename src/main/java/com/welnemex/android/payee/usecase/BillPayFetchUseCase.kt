/*
 * Asks the payee API to run a bill-pay fetch for the current user. run reads the user id from
 * UserDao, passes it to the API, and turns the API's success or failure into this class's own
 * Result. The dispatcher provider is handed to the SingleUseCase base.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.BillPayFetchResponse
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class BillPayFetchUseCase(
    private val api: PayeeApiService,
    private val userDao: UserDao,
    dispatcherProvider: DispatcherProvider
) : SingleUseCase<Unit, BillPayFetchUseCase.Result>(dispatcherProvider) {

    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    override suspend fun run(params: Unit): Result {
        // The when has no else branch, so it must cover every BillPayFetchResponse case. The
        // failure reason string passes through unchanged.
        return when (
            val response = api.billPayFetch(
                userDao.readCurrentUserId()
            )
        ) {
            BillPayFetchResponse.Success -> Result.Success
            is BillPayFetchResponse.Failure -> Result.Failure(response.failureReason)
        }
    }
}
