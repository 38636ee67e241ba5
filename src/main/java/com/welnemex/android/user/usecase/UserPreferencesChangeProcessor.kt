/*
 * Pushes locally pending user preferences to the server, one record at a time. fetchItems emits
 * the pending preferences from the local data source as a one-element list and drops null
 * emissions, so nothing is emitted while no preferences are pending. processItem sends only
 * UPDATED items to the API and reports NONE as success without a network call. On 204 the local
 * record is cleared from pending using the sent item's sync timestamp; any other status goes to
 * the error handler and yields FAILURE.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.changeprocessor.DatabaseItemProcessor
import com.welnemex.android.changeprocessor.ItemResult
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class UserPreferencesChangeProcessor(
    private val userDao: UserDao,
    private val api: UserApi,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) : DatabaseItemProcessor<UserPreferences> {
    override fun fetchItems(): Flow<List<UserPreferences>> = userPreferencesLocalDataSource
        .userPreferencesWithPendingStatus()
        .filterNotNull()
        .map { listOf(it) }

    override suspend fun processItem(item: UserPreferences): ItemResult =
        when (item.syncStatus) {
            UserPreferencesSyncStatus.UPDATED ->
                updateUserPreferences(item)
            UserPreferencesSyncStatus.NONE ->
                ItemResult.SUCCESS
        }

    private suspend fun updateUserPreferences(
        item: UserPreferences
    ): ItemResult {
        val welnemexId = userDao.requireCurrentUserWelnemexId()

        val response = api.updateUserPreferences(welnemexId, item).await()

        return when (response.code) {
            204 -> {
                // Keyed on the timestamp of the item that was sent, not on whatever is stored now.
                userPreferencesLocalDataSource.markUserPreferencesAsNotPending(item.syncTimestamp)
                ItemResult.SUCCESS
            }
            else -> {
                // Non-204 responses leave the record pending, so it stays in the data that
                // fetchItems reads.
                defaultApiErrorHandler.handleResponse(response)
                ItemResult.FAILURE
            }
        }
    }
}
