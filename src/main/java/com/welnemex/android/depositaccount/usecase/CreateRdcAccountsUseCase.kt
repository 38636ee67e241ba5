/*
 * Creates rdc accounts for the current user through DepositAccountApi and maps the reply to domain
 * models. The caller picks the request form: Left carries existing account ids, Right carries full
 * account descriptions. The awaited response is read only on code 200, giving the created accounts
 * paired with the enrollable account ids. Any other code, or an unreadable body, becomes the
 * single FailedToCreateDepositAccounts value.
 */
package com.welnemex.android.depositaccount.usecase

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.CreateDepositAccount
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.network.NetworkCreateDepositAccountsByAccountsRequest
import com.welnemex.android.depositaccount.network.NetworkCreateDepositAccountsRequest
import com.welnemex.android.depositaccount.network.NetworkDepositAccountsResponse
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.depositaccount.network.mappers.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class CreateRdcAccountsUseCase internal constructor(
        private val api: DepositAccountApi,
        private val userDao: UserDao,
        private val defaultApiErrorHandler: DefaultApiErrorHandler,
        dispatchers: DispatcherProvider
) :
        SingleUseCase<
                Either<Set<AccountId>, List<CreateDepositAccount>>,
                Either<FailedToCreateDepositAccounts, Pair<List<DepositAccount>, List<AccountId>>>>(dispatchers) {

    override suspend fun run(
            params: Either<Set<AccountId>, List<CreateDepositAccount>>
    ): Either<FailedToCreateDepositAccounts, Pair<List<DepositAccount>, List<AccountId>>> {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        // Left sends only raw ids, deduplicated as a set. Right maps each CreateDepositAccount
        // with toNetwork and keeps list order.
        return when (params) {
                is Either.Right ->
                        api.createRdcAccounts(
                                welnemexId,
                                NetworkCreateDepositAccountsRequest(params.value.map { it.toNetwork() })
                        )
                is Either.Left ->
                        api.createRdcAccounts(
                                welnemexId,
                                NetworkCreateDepositAccountsByAccountsRequest(
                                        params.value.map(AccountId::id).toSet()))
                }
                .await()
                .let { response ->
                    if (response.code == 200) {
                        (try {
                                    // Parsing may throw, so it is caught here and a malformed body
                                    // becomes a Left instead of escaping the use case.
                                    Either.Right(response.body(NetworkDepositAccountsResponse::class.java))
                                } catch (e: Throwable) {
                                    // nonFatalOrThrow rethrows fatal errors such as
                                    // VirtualMachineError. Only recoverable parse failures reach
                                    // the mapLeft below, which drops the cause.
                                    Either.Left(e.nonFatalOrThrow())
                                })
                                .map { networkResponse ->
                                    Pair(
                                            networkResponse.rdcAccounts.map { it.toDomain() },
                                            networkResponse.enrollableAccountIds.map(::AccountId)
                                    )
                                }
                                .mapLeft { FailedToCreateDepositAccounts }
                    } else {
                        // Every code other than 200, including other 2xx codes such as 201, goes
                        // to the shared handler before failure is returned.
                        defaultApiErrorHandler.handleResponse(response)
                        Either.Left(FailedToCreateDepositAccounts)
                    }
                }
    }
}
