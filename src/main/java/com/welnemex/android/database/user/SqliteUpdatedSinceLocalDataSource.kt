/*
 * Converts the DAO's raw epoch-millisecond sync markers for transactions and payments into
 * Instants and back, with one read and one write method for each marker.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import java.time.Instant

internal class SqliteUpdatedSinceLocalDataSource(
  private val userDao: UserDao
) : UpdatedSinceLocalDataSource {

  override suspend fun getTransactionsUpdatedSince(): Instant? {
    // A stored value of zero or below reads as no marker: 0 gives null, while 5000 gives an
    // Instant five seconds after the epoch.
    return userDao.readTransactionsUpdatedSince()?.takeIf { it > 0L }?.let { Instant.ofEpochMilli(it) }
  }

  override suspend fun updateTransactionsUpdatedSince(updatedSince: Instant) {
    userDao.updateTransactionsUpdatedSince(updatedSince.toEpochMilli())
  }

  override suspend fun getPaymentsUpdatedSince(): Instant? {
    return userDao.readPaymentsUpdatedSince()?.takeIf { it > 0L }?.let { Instant.ofEpochMilli(it) }
  }

  override suspend fun updatePaymentsUpdatedSince(updatedSince: Instant) {
    userDao.updatePaymentsUpdatedSince(updatedSince.toEpochMilli())
  }

}
