/*
 * Describes one alert with its dates, read flag, optional deep link, and a sync status with its
 * timestamp.
 */
package com.welnemex.android.alert.model

data class Alert(
  val id: AlertId,
  val name: String,
  val message: String,
  val expirationDate: Long,
  val date: Long,
  val type: String,
  val read: Boolean,
  val deepLink: String?,
  val syncStatus: AlertSyncStatus,
  val syncTimestamp: Long
) {
  companion object {
    const val UNREAD_TIME = Int.MIN_VALUE
  }
}
