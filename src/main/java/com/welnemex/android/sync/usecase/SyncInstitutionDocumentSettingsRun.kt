/*
 * Wraps SyncInstitutionDocumentSettings as a suspend function that returns its run() result
 * unchanged.
 */
package com.welnemex.android.sync.usecase

internal class SyncInstitutionDocumentSettingsRun(private val settings: SyncInstitutionDocumentSettings) : suspend () -> SyncResult {
    override suspend fun invoke(): SyncResult = settings.run()
}
