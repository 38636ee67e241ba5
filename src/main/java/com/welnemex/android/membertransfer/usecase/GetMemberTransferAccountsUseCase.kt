/*
 * Loads the current user's transfer accounts and returns them as domain objects. run awaits the
 * API call and parses and maps the body only on status 200. Every other outcome collapses into
 * Failure.
 */
package com.welnemex.android.membertransfer.usecase

import arrow.core.Either
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.network.NetworkGetMemberTransferAccountsResponse
import com.welnemex.android.membertransfer.network.mapper.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetMemberTransferAccountsUseCase(
    private val api: MemberTransferApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, GetMemberTransferAccountsResult>(dispatchers) {

    override suspend fun run(params: Unit): GetMemberTransferAccountsResult {
        val response =
            api.getMemberTransferAccounts(userDao.requireCurrentUserWelnemexId()).await()

        return if (response.code == 200) {
            // Parsing and mapping share one Either.catch, so an unparseable body, or a single
            // account whose type is neither Share nor Loan, fails the whole list instead of
            // skipping that account.
            val responseBody = Either.catch {
                response.body(NetworkGetMemberTransferAccountsResponse::class.java)
                    .memberToMemberTransferAccounts.toDomain()
            }

            when (responseBody) {
                is Either.Right -> GetMemberTransferAccountsResult.Success(responseBody.value)
                is Either.Left -> GetMemberTransferAccountsResult.Failure
            }
        } else {
            // Non-200 responses go to the shared handler before Failure is returned.
            apiErrorHandler.handleResponse(response)
            GetMemberTransferAccountsResult.Failure
        }
    }
}
