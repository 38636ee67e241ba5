/*
 * Wraps SyncDocumentDisclosureAcceptance as a suspend function that returns its run() result
 * unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentDisclosureAcceptanceRun(private val acceptance: SyncDocumentDisclosureAcceptance) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = acceptance.run()
}
