/*
 * Exposes the preferences DAO as a coroutine-facing local data source. Each suspend method calls
 * the matching DAO method directly in the caller's coroutine context, and the reactive preferences
 * stream is turned into a Flow.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.persistence.UserPreferencesDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteUserPreferencesLocalDataSource(private val userPreferencesDao: UserPreferencesDao) : UserPreferencesLocalDataSource {

    override suspend fun getUserPreferences() = userPreferencesDao.readUserPreferences()

    override suspend fun markUserPreferencesAsNotPending(pendingTimestamp: Long) = userPreferencesDao.markUserPreferencesAsNotPending(pendingTimestamp)

    override suspend fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean) {
        userPreferencesDao.updateRunningBalanceEnabled(runningBalanceEnabled)
    }

    override suspend fun updateNonPendingUserPreferences(userPreferences: UserPreferences) {
        userPreferencesDao.updateNonPendingUserPreferences(userPreferences)
    }

    /**
     * asFlow turns the DAO's Flowable into a Flow that subscribes when it is collected.
     */
    override fun observeUserPreferences(): Flow<UserPreferences> = userPreferencesDao.observeUserPreferences().asFlow()

    override fun userPreferencesWithPendingStatus(): Flow<UserPreferences> = userPreferencesDao.userPreferencesWithPendingStatus()
}
