/*
 * Wraps SyncAccounts as a suspend function that returns its run() result.
 */
package com.welnemex.android.sync.usecase

internal class SyncAccountsRun(private val accounts: SyncAccounts) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = accounts.run()
}
