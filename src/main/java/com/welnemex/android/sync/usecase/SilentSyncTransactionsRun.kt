/*
 * Wraps SyncTransactionsV2 as a suspend function that returns its run() result.
 */
package com.welnemex.android.sync.usecase

internal class SilentSyncTransactionsRun(private val syncTransactions: SyncTransactionsV2) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = syncTransactions.run()
}
