/*
 * Wraps SyncDocumentAccountSettings as a suspend function that returns its run() result unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SyncDocumentAccountSettingsRun(private val settings: SyncDocumentAccountSettings) :
    suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = settings.run()
}
