/*
 * Outcomes of AppUpdateCheck; the migration cases carry the message and new package name taken
 * from the server response.
 */
package com.welnemex.android.sync.usecase

sealed class AppUpdateResult {
    object UpToDate : AppUpdateResult()
    object NeedsUpdate : AppUpdateResult()
    data class MigrationRequired(val migrationInfo: MigrationInfo) : AppUpdateResult()
    data class MigrationSuggested(val migrationInfo: MigrationInfo) : AppUpdateResult()
    object Failure : AppUpdateResult()
}
