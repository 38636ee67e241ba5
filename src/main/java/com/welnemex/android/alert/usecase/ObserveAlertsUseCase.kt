/*
 * Passes the local store's alert Flow straight through, unmapped and unfiltered, so collectors see
 * each list it emits.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAlertsUseCase(val alertLocalDataSource: AlertLocalDataSource) {
  fun observe(): Flow<List<Alert>> {
    return alertLocalDataSource.observeAlerts()
  }
}
