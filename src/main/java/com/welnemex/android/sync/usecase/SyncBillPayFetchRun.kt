/*
 * Wraps BillPayFetch as a suspend function that returns its run() result.
 */
package com.welnemex.android.sync.usecase

internal class SyncBillPayFetchRun(private val fetch: BillPayFetch) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = fetch.run()
}
