/*
 * Wraps SyncAccountEntitlements as a suspend function that returns its run() result unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SyncAccountEntitlementsRun(private val entitlements: SyncAccountEntitlements) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = entitlements.run()
}
