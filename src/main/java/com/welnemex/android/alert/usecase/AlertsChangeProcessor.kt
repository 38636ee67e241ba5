/*
 * Pushes locally pending alert changes to the server. fetchItems streams alerts that the local
 * data source reports as pending. processItem sends each alert to the endpoint that matches its
 * sync status. A read that succeeds clears the pending state and keeps the alert stored. A delete,
 * or any 404, removes the local row. Other response codes go to the shared error handler and
 * return FAILURE without changing local state.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.changeprocessor.DatabaseItemProcessor
import com.welnemex.android.changeprocessor.ItemResult
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import kotlinx.coroutines.flow.Flow

class AlertsChangeProcessor(
    private val userDao: UserDao,
    private val api: AlertApi,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) : DatabaseItemProcessor<Alert> {
    override fun fetchItems(): Flow<List<Alert>> {
        return alertLocalDataSource.observeAlertsWithPendingStatus()
    }

    override suspend fun processItem(item: Alert): ItemResult {
        // This when is used as a value and has no else branch, so a new AlertSyncStatus value will
        // not compile until it gets a branch here.
        return when (item.syncStatus) {
            AlertSyncStatus.READ -> updateRead(item)
            AlertSyncStatus.DELETE -> delete(item)
            AlertSyncStatus.NONE -> ItemResult.SUCCESS // nothing to do
        }
    }

    private suspend fun delete(item: Alert): ItemResult {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        // The raw id inside the AlertId is sent, together with the current user's id. Only the
        // response code decides the result below.
        val response = api.deleteAlert(welnemexId, item.id.id).await()
        // A 404 is treated like a successful delete: the local copy is removed either way
        return when (response.code) {
            204 -> {
                alertLocalDataSource.deleteAlertById(item.id)
                ItemResult.SUCCESS
            }
            404 -> {
                alertLocalDataSource.deleteAlertById(item.id)
                ItemResult.SUCCESS
            }
            else -> {
                // Only 204 and 404 change local storage. Any other code leaves the alert as it
                // was, so it is still pending after FAILURE.
                defaultApiErrorHandler.handleResponse(response)
                ItemResult.FAILURE
            }
        }
    }


    /**
     * Unlike delete, a 204 here keeps the alert stored locally and only clears its pending state,
     * keyed by the item's syncTimestamp.
     */
    private suspend fun updateRead(item: Alert): ItemResult {
        val welnemexId = userDao.requireCurrentUserWelnemexId()
        val response = api.updateAlertAsRead(welnemexId, item.id.id).await()

        return when (response.code) {
            204 -> {
                alertLocalDataSource.markAlertAsNotPending(item.id, item.syncTimestamp)
                ItemResult.SUCCESS
            }
            404 -> {
                // The alert no longer exists on the server, so drop the local copy
                alertLocalDataSource.deleteAlertById(item.id)
                ItemResult.SUCCESS
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                ItemResult.FAILURE
            }
        }
    }


}
