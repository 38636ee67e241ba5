/*
 * Syncs transactions for every enabled display account of the current user concurrently and folds
 * the outcomes into one SyncResult. The user id is read once and shared by all per-account calls,
 * which run as async children of one coroutineScope and are awaited together.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase
import com.welnemex.android.user.persistence.UserLocalDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SyncTransactionsV2(
  private val userLocalDataSource: UserLocalDataSource,
  private val getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
  private val useCase: SyncAccountsTransactionsUseCase,
) {
  suspend fun run(): SyncResult =
    coroutineScope {
      val userGuid = userLocalDataSource.requireCurrentUserId()
      val accounts = getEnabledDisplayAccountsUseCase.getEnabledDisplayAccounts()

      // NOTE: Run in parallel
      val results =
        accounts
          .map { account ->
            async { useCase.run(account.id, userId = userGuid) }
          }.awaitAll()

      // An empty account list counts as success, since all() over no elements is true; any
      // non-SUCCESS result makes the whole run Failed.
      val success = results.all { it == SyncAccountsTransactionsUseCase.Result.SUCCESS }
      if (success) {
        SyncResult.Success
      } else {
        SyncResult.Failed("Failed to sync transactions")
      }
    }
}
