/*
 * Declares the suspending, Flow-based replacement for UserPreferencesDao with the same six
 * operations. Unlike the DAO, its read and both Flows may yield null.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserPreferences
import kotlinx.coroutines.flow.Flow

interface UserPreferencesLocalDataSource {
    suspend fun getUserPreferences(): UserPreferences?
    fun observeUserPreferences(): Flow<UserPreferences?>
    suspend fun updateNonPendingUserPreferences(userPreferences: UserPreferences)
    fun userPreferencesWithPendingStatus(): Flow<UserPreferences?>
    suspend fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean)
    suspend fun markUserPreferencesAsNotPending(pendingTimestamp: Long)
}
