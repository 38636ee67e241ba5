/*
 * Loads the configured and available alerts for an account on behalf of the current user and maps
 * both lists to domain models. A result is Success only when the code is 200 and the body parses.
 * A body that fails to parse yields Error without calling the error handler. Any other status code
 * is passed to the error handler first and then yields Error.
 */
package com.welnemex.android.alert.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.network.NetworkGetAllAlertsForAccountResponse
import com.welnemex.android.alert.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetAllAlertsForAccountUseCase(
    private val alertApi: AlertApi,
    private val userDao: UserDao,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<AccountId, GetAllAlertsForAccountResult>(dispatchers) {
    override suspend fun run(params: AccountId): GetAllAlertsForAccountResult {
        // The current user's id is read before the request is sent, and the AccountId is unwrapped
        // to its raw id.
        val response = alertApi.getAllAlertsForAccount(
            userId = userDao.requireCurrentUserWelnemexId(),
            accountId = params.id
        ).await()

        return when (response.code) {
            200 -> {
                // Either.catch turns any exception thrown while reading the body into a Left, so a
                // bad body returns Error instead of throwing.
                Either.catch {
                    response.body(NetworkGetAllAlertsForAccountResponse::class.java)
                }.fold(
                    ifLeft = {
                        // the response body could not be parsed
                        GetAllAlertsForAccountResult.Error
                    },
                    ifRight = {
                        GetAllAlertsForAccountResult.Success(
                            configured = it.configured.map { alert -> alert.toDomain() },
                            available = it.available.map { alert -> alert.toDomain() }
                        )
                    }
                )
            }
            else -> {
                // Only non-200 codes reach the shared handler. A 200 with an unreadable body never
                // does.
                errorHandler.handleResponse(response)
                GetAllAlertsForAccountResult.Error
            }
        }
    }

}
