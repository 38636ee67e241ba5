/*
 * Exposes the DAO as the suspend-based local data source. Every write forwards straight to the
 * DAO, and flows pass through, except the single-alert flow. No dispatcher is chosen here, so the
 * blocking database work runs on the caller's context.
 */
package com.welnemex.android.database.alert

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class SqliteAlertLocalDataSource(
    private val alertDao: AlertDao
) : AlertLocalDataSource {
    /**
     * The DAO ignores originallyReadAt and stamps the current time instead.
     */
    override suspend fun markAlertAsRead(alertId: AlertId, originallyReadAt: Long) {
        alertDao.markAlertAsRead(alertId, originallyReadAt)
    }

    override suspend fun markAlertsPendingDeletion(ids: List<AlertId>) {
        alertDao.markAlertsPendingDeletion(ids)
    }

    /**
     * The DAO clears the status only while the row still carries pendingTimestamp.
     */
    override suspend fun markAlertAsNotPending(alertId: AlertId, pendingTimestamp: Long) {
        alertDao.markAlertAsNotPending(alertId, pendingTimestamp)
    }

    override suspend fun updateAlert(alert: Alert) {
        alertDao.updateAlert(alert)
    }

    override suspend fun setAlerts(alerts: List<Alert>) {
        alertDao.setAlerts(alerts)
    }

    override suspend fun deleteAlertById(id: AlertId) {
        alertDao.deleteAlertById(id)
    }

    override fun observeAlerts(): Flow<List<Alert>> {
        return alertDao.observeAlerts()
    }

    override fun observeAlert(id: AlertId): Flow<Alert?> {
        // An empty Option (an unknown id or an alert pending deletion) emits null, once: a delete
        // changes the table twice (marked, then removed), and each change reads the alert again.
        return alertDao.observeAlert(id).map { it.orNull() }.distinctUntilChanged()
    }

    /**
     * Includes alerts pending deletion, which observeAlerts hides.
     */
    override fun observeAlertsWithPendingStatus(): Flow<List<Alert>> {
        return alertDao.observeAlertsWithPendingStatus()
    }

}
