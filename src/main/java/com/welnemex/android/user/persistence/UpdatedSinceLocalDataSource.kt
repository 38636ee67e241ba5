/*
 * Declares suspending reads and writes of the last-updated instants for transactions and payments;
 * either read may return null.
 */
package com.welnemex.android.user.persistence

import java.time.Instant

interface UpdatedSinceLocalDataSource {

    suspend fun getTransactionsUpdatedSince(): Instant?

    suspend fun getPaymentsUpdatedSince(): Instant?

    suspend fun updatePaymentsUpdatedSince(updatedSince: Instant)

    suspend fun updateTransactionsUpdatedSince(updatedSince: Instant)
}
