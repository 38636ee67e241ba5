/*
 * Marks the given alerts as pending deletion in local storage and makes no network call.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource

class DeleteAlertsUseCase(
    val alertLocalDataSource: AlertLocalDataSource
) {
    suspend fun run(params: List<AlertId>) {
        alertLocalDataSource.markAlertsPendingDeletion(params)
    }
}
