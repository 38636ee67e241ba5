/*
 * Receives sync progress events (sync start and end, per-account updates and errors, and updates
 * to messages, deposits, cards and transfers) and exposes the resulting statuses as observable
 * streams. Per-account statuses are offered both as an RxJava Flowable and as a coroutine Flow of
 * the same map type.
 */
package com.welnemex.android.sync.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface SyncStatusModel {
    fun syncStarted()

    fun syncEnded()

    fun accountUpdated(accountId: AccountId)

    fun accountSyncError(accountId: AccountId)

    fun accountSyncError(accountIds: List<AccountId>)

    fun observeAccountSyncStatuses(): Flowable<Map<AccountId, SyncStatus>>

    fun flowAccountSyncStatuses(): Flow<Map<AccountId, SyncStatus>>

    fun allAccountsUpdated()

    fun syncError()

    fun messagesUpdated()

    fun depositsUpdated()

    fun cardsUpdated()

    fun observeSyncStatuses(): Flowable<SyncStatuses>

    fun transfersUpdated()
}
