/*
 * Decides whether the app must update or migrate by fetching the primary institution's app info
 * and comparing it with the installed version. checkForAppUpdate resolves the institution id,
 * awaits the request and, on a 200 response that decodes, hands the InstitutionAppInfo to
 * determineUpdateResultFromSuccessfulResponse; every other outcome yields Failure.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.model.InstitutionAppInfo
import com.welnemex.android.sync.model.MigrationBlockLevel
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider

class AppUpdateCheck(
    private val api: SyncApi,
    private val appVersionProvider: AppVersionProvider,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val buildLevelInstitutionProvider: BuildLevelInstitutionProvider
) {

    suspend fun checkForAppUpdate(): AppUpdateResult {
        // Prefers the locally stored primary institution and falls back to the build-level
        // institution id when none is stored.
        val institutionId = institutionLocalDataSource.getPrimaryInstitution()?.id
            ?: buildLevelInstitutionProvider.buildLevelInstitutionId

        val response = api.getInstitutionAppInfo(institutionId.id).await()
        return when (response.code) {
            200 -> {
                // Either.catch turns any exception thrown while decoding the body into Left, so a
                // malformed 200 response becomes Failure instead of propagating.
                val institutionInfoResult: Either<Throwable, InstitutionAppInfo> =
                    Either.catch { response.body(InstitutionAppInfo::class.java) }

                when (institutionInfoResult) {
                    is Either.Left -> AppUpdateResult.Failure
                    is Either.Right -> determineUpdateResultFromSuccessfulResponse(institutionInfoResult.value)
                }
            }
            else -> {
                // Every non-200 code goes to the shared error handler before Failure is returned.
                defaultApiErrorHandler.handleResponse(response)
                return AppUpdateResult.Failure
            }
        }
    }

    private fun determineUpdateResultFromSuccessfulResponse(appInfo: InstitutionAppInfo): AppUpdateResult {
        // A missing minimum counts as 0, so an installed version of 0 or more never needs an
        // update; e.g. installed 120 with minimum 125 gives true, and with minimum 120 gives
        // false.
        val needsUpdate = appVersionProvider.currentAppVersion < (appInfo.minimumVersions?.android ?: 0)
        // Matching is exact and case-sensitive; any other value, or no migration object at all,
        // means NONE.
        val migrationBlockLevel = when (appInfo.migration?.blockLevel) {
            "Soft" -> MigrationBlockLevel.SOFT
            "Hard" -> MigrationBlockLevel.HARD
            else -> MigrationBlockLevel.NONE
        }
        // When there is no migration block, empty strings are used in place of a message and package
        // name.
        val migrationInfo: MigrationInfo = appInfo.migration?.let {
            // Built whenever a migration object exists, even when its block level maps to NONE,
            // but it is only returned for HARD or SOFT.
            MigrationInfo(
                message = it.message,
                newPackageName = it.androidApp
            )
        } ?: MigrationInfo(message = "", newPackageName = "")

        // Branch order sets priority: a hard migration beats a needed update, which beats a soft
        // migration; e.g. "Soft" with installed 120 and minimum 125 returns NeedsUpdate.
        return when {
            migrationBlockLevel == MigrationBlockLevel.HARD -> AppUpdateResult.MigrationRequired(
                migrationInfo
            )
            needsUpdate -> AppUpdateResult.NeedsUpdate
            migrationBlockLevel == MigrationBlockLevel.SOFT -> AppUpdateResult.MigrationSuggested(
                migrationInfo
            )
            else -> AppUpdateResult.UpToDate
        }
    }
}
