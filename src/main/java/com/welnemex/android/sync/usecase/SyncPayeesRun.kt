/*
 * Wraps SyncPayees as a suspend function that returns its run() result.
 */
package com.welnemex.android.sync.usecase

internal class SyncPayeesRun(private val payees: SyncPayees) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = payees.run()
}
