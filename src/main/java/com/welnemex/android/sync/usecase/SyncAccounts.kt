/*
 * Fetches the current user's accounts with a conditional GET that sends the stored ETag for the
 * accounts URL. On 200 the body is parsed inside Either.catch, and in processAndSucceed
 * inactivated accounts are deleted and returned accounts are updated. The sync timing coordinator
 * is then notified, and an AccountsUpdatedEvent is posted to the main thread. A 304 counts as
 * success without touching local data. Any other code goes to the default error handler and
 * becomes a failed result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.persistence.AccountsUpdatedEvent
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus

class SyncAccounts(
  private val api: SyncApi,
  private val userDao: UserDao,
  private val accountLocalDataSource: AccountLocalDataSource,
  private val etagRepository: EtagRepository,
  private val syncTimingCoordinator: SyncTimingCoordinator,
  private val bus: GripBus,
  private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
  suspend fun run(): SyncResult {
    val welnemexId = userDao.requireCurrentUserWelnemexId()
    // For user ID 42 the key is welnemexUrl + "users/42/accounts". The ETag lookup depends on this
    // exact string.
    val etagUrl = ApiServiceVariables.welnemexUrl + "users/" + welnemexId + "/accounts"
    val etag = etagRepository.getEtag(etagUrl)
    val response = api.getAccounts(welnemexId, etag).await()
    return when (response.code) {
      200 -> {
        Either.catch { response.body(AccountResultsVo::class.java) }
          .processAndSucceed { results ->
            accountLocalDataSource.deleteAccountsByIds(results.inactivatedAccountIds)
            accountLocalDataSource.updateAccounts(results.accounts)
            syncTimingCoordinator.accountDataUpdatedFromGet()
            // The event is posted only after the local delete and update calls have returned, so
            // listeners react to the written data.
            bus.postToMainThread(AccountsUpdatedEvent())
          }
      }
      304 -> SyncResult.Success
      else -> {
        defaultApiErrorHandler.handleResponse(response)
        response.toFailedSync()
      }
    }
  }
}
