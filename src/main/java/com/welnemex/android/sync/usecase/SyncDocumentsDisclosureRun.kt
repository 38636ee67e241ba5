/*
 * Wraps SyncDocumentsDisclosure as a suspend function that returns its run() result unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentsDisclosureRun(private val disclosure: SyncDocumentsDisclosure) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = disclosure.run()
}
