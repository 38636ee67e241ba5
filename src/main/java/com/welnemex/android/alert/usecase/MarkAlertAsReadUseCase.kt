/*
 * Marks one alert as read in local storage, passing the injected provider's current time as its
 * original read time; no network call is made.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.utils.DateUtil

class MarkAlertAsReadUseCase(
  val alertLocalDataSource: AlertLocalDataSource,
  val currentTimeProvider: DateUtil.CurrentTimeProvider,
) {
  suspend fun run(params: AlertId) {
    alertLocalDataSource.markAlertAsRead(
      alertId = params,
      originallyReadAt = currentTimeProvider.currentTime(),
    )
  }
}
