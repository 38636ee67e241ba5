package com.welnemex.android.alert.persistence

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import kotlinx.coroutines.flow.Flow

/**
 * Interacts with the local data source.
 */
interface AlertLocalDataSource {
    /**
     * Writes suspend while observers return Flow, so reads stay live and writes run in coroutines.
     */
    suspend fun markAlertAsRead(alertId: AlertId, originallyReadAt: Long)

    fun observeAlerts(): Flow<List<Alert>>

    suspend fun deleteAlertById(id: AlertId)

    suspend fun updateAlert(alert: Alert)

    /**
     * Emits null when the alert does not exist (AlertDao.observeAlert's empty Option), once until it exists again.
     */
    fun observeAlert(id: AlertId): Flow<Alert?>

    fun observeAlertsWithPendingStatus(): Flow<List<Alert>>

    suspend fun markAlertAsNotPending(alertId: AlertId, pendingTimestamp: Long)

    suspend fun markAlertsPendingDeletion(ids: List<AlertId>)

    suspend fun setAlerts(alerts: List<Alert>)
}
