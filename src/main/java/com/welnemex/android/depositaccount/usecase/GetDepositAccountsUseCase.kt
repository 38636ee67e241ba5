/*
 * Fetches the current user's deposit accounts and turns the server reply into a
 * DepositAccountInfo, or into FailedToGetDepositAccounts on failure. run reads the user's id from
 * UserDao and awaits the API call. Only a 200 response is parsed: its accounts are mapped to
 * domain objects, rejected ones are dropped, and approved ones are moved ahead by
 * compareAccountStatus. Any other status code is passed to the shared error handler before the
 * failure is returned.
 */
package com.welnemex.android.depositaccount.usecase

import arrow.core.Either

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.model.DepositAccountStatus
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.network.NetworkDepositAccount
import com.welnemex.android.depositaccount.network.NetworkDepositAccountsResponse
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * A [SingleUseCase] that requests deposit accounts from the server and maps them to [DepositAccount] objects.
 *
 * @property api A [DepositAccountApi]
 * @property userDao the [UserDao] instance for accessing the [User] objects in the database.
 * @param defaultApiErrorHandler Global API error handler
 */
class GetDepositAccountsUseCase(
    private val api: DepositAccountApi,
    private val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, Either<FailedToGetDepositAccounts, DepositAccountInfo>>(dispatchers) {

    override suspend fun run(
        params: Unit
    ): Either<FailedToGetDepositAccounts, DepositAccountInfo> {
        val user = userDao.requireCurrentUserWelnemexId()

        val networkCall = api.getDepositAccounts(user)
        val got = networkCall.await()
        return if (got.code == 200) {
            // Either.catch turns an exception thrown while reading the body into a Left, and
            // mapLeft collapses it into FailedToGetDepositAccounts, so a 200 status alone does not
            // guarantee success.
            Either.catch { got.body(NetworkDepositAccountsResponse::class.java) }
                .map {
                    // Mapping comes before filtering because status is read from the domain
                    // object, and rejected accounts are removed before sorting.
                    val accounts = it.rdcAccounts
                        .map(NetworkDepositAccount::toDomain)
                        .filterNot { it.status == DepositAccountStatus.REJECTED }
                        .sortedWith(::compareAccountStatus)

                    // Enrollable ids are only wrapped in AccountId, with no filtering or sorting.
                    val enrollableAccounts = it.enrollableAccountIds
                        .map(::AccountId)
                    DepositAccountInfo(
                        accounts = accounts,
                        enrollableAccountIds = enrollableAccounts,
                    )
                }.mapLeft { FailedToGetDepositAccounts }
        } else {
            // The handler receives the raw response so app-wide handling can react, and this path
            // still returns a Left.
            defaultApiErrorHandler.handleResponse(got)
            Either.Left(FailedToGetDepositAccounts)
        }
    }

    /**
     * Comparator that puts approved accounts first.
     */
    private fun compareAccountStatus(account1: DepositAccount, account2: DepositAccount): Int =
        if (account1.status == account2.status) {
            0
        } else {
            // Example: APPROVED against any other status gives -1, so APPROVED sorts first; the
            // reverse pair falls to else and gives 1.
            when (account1.status) {
                DepositAccountStatus.APPROVED -> -1
                else -> 1
            }
        }
}
