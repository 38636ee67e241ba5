/*
 * Runs suspend operations one at a time per account: each account id gets its own lazily created
 * Mutex, so accounts don't block each other.
 */
package com.welnemex.android.transaction

import com.welnemex.android.account.model.AccountId
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TransactionSyncModel {

  private val accountMutexes = mutableMapOf<AccountId, Mutex>()

  suspend fun <T> runLockedOperation(accountId: AccountId, operation: suspend () -> T): T {
    val mutex = getMutexForAccount(accountId)
    return mutex.withLock { operation() }
  }

  private fun getMutexForAccount(accountId: AccountId): Mutex =
    synchronized(this) {
      accountMutexes[accountId] ?: Mutex().also {
        accountMutexes[accountId] = it
      }
    }
}
