/*
 * Declares the deprecated synchronous store of user preferences. It can read them once, observe
 * them as an RxJava Flowable, or expose them as a coroutine Flow through
 * userPreferencesWithPendingStatus. Callers are pointed to UserPreferencesLocalDataSource instead.
 */
package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserPreferences
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message = "This DAO will be replaced with Room, do not use " +
            "UserPreferencesDao directly in the use cases, instead use the " +
            "abstraction UserPreferencesLocalDataSource",
    replaceWith = ReplaceWith("UserPreferencesLocalDataSource")
)
interface UserPreferencesDao {
    fun readUserPreferences(): UserPreferences
    fun observeUserPreferences(): Flowable<UserPreferences>
    fun userPreferencesWithPendingStatus(): Flow<UserPreferences>
    fun updateNonPendingUserPreferences(userPreferences: UserPreferences)
    fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean)
    fun markUserPreferencesAsNotPending(pendingTimestamp: Long)
}
