/*
 * Reads the current user's mobile preferences from the API as a conditional request that carries
 * the ETag stored for the preferences URL. On a 200 the body is parsed, mapped to the domain model
 * and written through the local data source. A 304 succeeds without touching local data. A parse
 * error, or any other status, becomes a Failure with a reason string, and non-200/304 responses
 * are first passed to the default error handler.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.user.network.NetworkUserPreferences
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.network.toDomain
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.failureReason

class SyncUserPreferencesUseCase(
    private val api: UserApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val etagRepository: EtagRepository,
    private val bus: GripBus,
) {
    /**
     * Success covers both outcomes, fresh data stored (200) and cache already current (304), so
     * callers cannot tell them apart.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    // Fetches the user's mobile preferences and caches them locally; 304 means the cached copy is current.
    suspend fun run(): Result {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        // The request itself is made by id through api; this URL serves only as the key for
        // looking up the stored ETag.
        val url = "${ApiServiceVariables.welnemexUrl}users/$welnemexId/preferences/mobile"
        val etag = etagRepository.getEtag(url)
        val response = api.getUserPreferences(
            welnemexId,
            etag,
        ).await()
        when (response.code) {
            200 -> {
                // Parsing is wrapped in an Either so that an ordinary parse error returns a
                // Failure instead of escaping run; nonFatalOrThrow still rethrows fatal
                // throwables.
                val parsed = try {
                    response.body(NetworkUserPreferences.serializer()).right()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow().left()
                }
                val networkPreferences = when (parsed) {
                    is Either.Left -> return Result.Failure(parsed.value.failureReason())
                    is Either.Right -> parsed.value
                }
                val preferences = networkPreferences.toDomain()

                // Local data is written only after a successful parse, so a bad body leaves the
                // cached preferences as they were.
                userPreferencesLocalDataSource.updateNonPendingUserPreferences(preferences)
                return Result.Success
            }
            304 -> return Result.Success
            else -> {
                // The handler sees the raw response before it is reduced to a reason string.
                defaultApiErrorHandler.handleResponse(response)
                return Result.Failure(response.failureReason())
            }
        }
    }
}
