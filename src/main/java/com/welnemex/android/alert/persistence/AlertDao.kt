/*
 * Declares a non-suspending alert store whose nine methods match AlertLocalDataSource by name, and
 * the deprecation points callers to that interface instead.
 */
package com.welnemex.android.alert.persistence

import arrow.core.Option
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import kotlinx.coroutines.flow.Flow

@Deprecated(
    replaceWith = ReplaceWith("AlertLocalDataSource"),
    message = "This DAO will be replaced with Room, do not use AlertDao directly in the use cases, " +
        "instead use the abstraction AlertDataSource"
)
interface AlertDao {
    fun markAlertAsRead(alertId: AlertId, originallyReadAt: Long)

    fun observeAlerts(): Flow<List<Alert>>

    fun deleteAlertById(id: AlertId)

    fun updateAlert(alert: Alert)

    /**
     * When no alert has the id, this emits an empty Option, not null.
     */
    fun observeAlert(id: AlertId): Flow<Option<Alert>>

    fun observeAlertsWithPendingStatus(): Flow<List<Alert>>

    fun markAlertAsNotPending(alertId: AlertId, pendingTimestamp: Long)

    fun markAlertsPendingDeletion(ids: List<AlertId>)

    fun setAlerts(alerts: List<Alert>)
}
