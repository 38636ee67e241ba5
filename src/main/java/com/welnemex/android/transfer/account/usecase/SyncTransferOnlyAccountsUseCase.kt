/*
 * Syncs the current user's transfer-only accounts from the server into local storage and reports
 * only SUCCESS or FAILURE. Control runs from the user DAO for the id, to the awaited API call, to
 * parsing inside Either.catch, then to mapping and saving through the DAO. Any response code other
 * than 200 goes to the shared error handler, and nothing is saved unless the body parses.
 */
package com.welnemex.android.transfer.account.usecase

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.transfer.account.network.NetworkTransferOnlyAccount
import com.welnemex.android.transfer.account.network.TransferAccountApi
import com.welnemex.android.transfer.account.network.mappers.toDomain
import com.welnemex.android.transfer.account.persistence.TransferOnlyAccountDao
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SyncTransferOnlyAccountsUseCase(
  private val api: TransferAccountApi,
  private val defaultApiErrorHandler: DefaultApiErrorHandler,
  private val transferOnlyAccountDao: TransferOnlyAccountDao,
  private val userDao: UserDao,
  dispatchers: DispatcherProvider
) : SingleUseCase<Unit, SyncTransferOnlyAccountsUseCase.Result>(dispatchers) {

  enum class Result {
    SUCCESS,
    FAILURE
  }

  override suspend fun run(params: Unit): Result {
    // Sync is per user, and this id becomes the userId path segment of the request.
    val userWelnemexId = userDao.requireCurrentUserWelnemexId()
    val response = api.getTransferOnlyAccounts(userWelnemexId).await()
    // Only exactly 200 counts as success, so any other code, even another 2xx, goes to the error
    // handler.
    return if (response.code == 200) {
      // Any exception thrown while parsing becomes Left and yields FAILURE instead of propagating.
      val eitherResponse = Either.catch {
        // Parsing into a typed array yields account elements rather than generic maps.
        response.body(Array<NetworkTransferOnlyAccount>::class.java).toList()
      }
      when (eitherResponse) {
        is Either.Left -> Result.FAILURE
        is Either.Right -> {
          val transferOnlyAccounts = eitherResponse.value.map { it.toDomain() }
          transferOnlyAccountDao.saveTransferOnlyAccounts(transferOnlyAccounts)
          Result.SUCCESS
        }
      }
    } else defaultApiErrorHandler.handleResponse(response).let { Result.FAILURE }
  }

}
