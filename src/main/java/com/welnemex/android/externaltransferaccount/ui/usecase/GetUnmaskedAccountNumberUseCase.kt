/*
 * Fetches the full account number of an external transfer account for the current user. The Either
 * parameter picks the endpoint: Left means a pending account id and Right means a verified account
 * id. Both responses go through one shared converter. A 200 response yields the parsed number as
 * an Option, while any other status goes to the default error handler and yields None.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.toOption

typealias GetUnmaskedAccountNumberParams = Either<PendingExternalTransferAccountId, ExternalTransferAccountId>

class GetUnmaskedAccountNumberUseCase(
  val userDao: UserDao,
  val externalTransferAccountsApi: ExternalTransferAccountsApi,
  val defaultApiErrorHandler: DefaultApiErrorHandler,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<
  GetUnmaskedAccountNumberParams,
  Option<String>,
  >(dispatcherProvider) {

  override suspend fun run(
    params: GetUnmaskedAccountNumberParams,
  ): Option<String> {
    // The current user's id is read once, before branching, and is used by whichever request runs.
    val welnemexId = userDao.requireCurrentUserWelnemexId()
    return params.fold(
      ifLeft = { pendingExternalTransferAccountId ->
        externalTransferAccountsApi.getPendingExternalTransferAccountNumber(
          userWelnemexId = welnemexId,
          pendingAccountId = pendingExternalTransferAccountId.id,
        ).await().toMaskedAccountNumberOption()
      },
      ifRight = { verifiedExternalTransferAccountId ->
        externalTransferAccountsApi.getExternalTransferAccountNumber(
          userWelnemexId = welnemexId,
          verifiedAccountId = verifiedExternalTransferAccountId.id,
        ).await().toMaskedAccountNumberOption()
      },
    )
  }

  private suspend fun WelnemexResponse.toMaskedAccountNumberOption(): Option<String> {
    // Only exactly 200 counts as success, so another 2xx code such as 204 also takes the
    // error-handler branch.
    return if (code == 200) {
      // Either.catch stops a body that fails to parse from throwing out of run, and toOption then
      // turns the result into the returned Option.
      val body = Either.catch {
        body(NetworkGetUnmaskedAccountNumberResult::class.java)
      }.map {
        it.accountNumber
      }
      body.toOption()
    } else {
      defaultApiErrorHandler.handleResponse(this)
      None
    }
  }

}
