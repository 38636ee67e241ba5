/*
 * Wraps SyncPayments as a suspend function that returns its run() result.
 */
package com.welnemex.android.sync.usecase

internal class SyncPaymentsRun(private val payments: SyncPayments) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = payments.run()
}
