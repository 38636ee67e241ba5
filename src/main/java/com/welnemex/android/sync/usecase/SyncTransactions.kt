/*
 * Fetches the transactions changed since the stored updated-since time and sends the ETag stored
 * for the same URL. On a 200, the parsed results are written to the DAO along with a computed set
 * of ids to delete, and then the new timestamp is stored. On a 304 nothing local changes. Any
 * other status goes to the default error handler and becomes a failed SyncResult.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.transaction.network.NetworkTransactionResults
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao

import java.net.HttpURLConnection
import java.time.Instant

/**
 * Syncs the current user's transactions changed since the last sync. Pending transactions that the
 * server no longer returns, and inactivated ones, are removed locally.
 */
class SyncTransactions(
  private val api: SyncApi,
  private val transactionDao: TransactionDao,
  private val userDao: UserDao,
  private val updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
  private val etagRepository: EtagRepository,
  private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
  suspend fun run(): SyncResult {
    val welnemexId = userDao.requireCurrentUser().welnemexId
    // The ETag is looked up by this full URL, so the URL built here must match the one the ETag
    // was stored under.
    val transactionsUrl = "${ApiServiceVariables.welnemexUrl}users/${welnemexId}/transactions"
    val eTag = etagRepository.getEtag(transactionsUrl)
    val updatedSince = updatedSinceLocalDataSource.getTransactionsUpdatedSince()
    // Every pending id starts as a deletion candidate and survives only if the response returns it
    // again.
    val transactionIdsToDelete = transactionDao.readAllPendingTransactionIds().toMutableSet()

    // The timestamp is taken before the request, so anything changed while the request is in
    // flight is newer than it and is fetched again next time.
    val newUpdatedSince = Instant.now()

    val response = api.getTransactions(
      welnemexId,
      updatedSince?.toEpochMilli(),
      eTag
    ).await()

    return when (response.code) {
      HttpURLConnection.HTTP_OK -> {
        // Parse errors become Left instead of throwing, and fatal throwables are still rethrown.
        val attemptResults: Either<Throwable, NetworkTransactionResults> = try {
          response.body(NetworkTransactionResults::class.java).right()
        } catch (e: Throwable) {
          e.nonFatalOrThrow().left()
        }

        attemptResults.processAndSucceed {
          val transactionResults = it.toDomain()
          // For example, pending {1, 2} with transactions {2, 7} and inactivated {5} leaves {1, 5}
          // to delete.
          transactionIdsToDelete.removeAll(transactionResults.transactions.map { it.id })
          transactionIdsToDelete.addAll(transactionResults.inactivatedTransactionIds)

          transactionDao.updateTransactionsWhereNoSyncNeeded(
            transactionResults.transactions,
            transactionIdsToDelete.toList()
          )
          // The new timestamp is stored only after the DAO write, so a sync that ends earlier
          // leaves the old mark in place.
          updatedSinceLocalDataSource.updateTransactionsUpdatedSince(newUpdatedSince)
        }
      }

      // A 304 means nothing changed, so the ETag, the timestamp and the local rows are all left as
      // they are.
      HttpURLConnection.HTTP_NOT_MODIFIED -> SyncResult.Success
      else -> {
        defaultApiErrorHandler.handleResponse(response)
        response.toFailedSync()
      }
    }
  }
}
