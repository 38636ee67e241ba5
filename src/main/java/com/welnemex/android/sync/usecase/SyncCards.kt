/*
 * Fetches the current user's payment cards from the card API and, on an HTTP 200 reply, stores the
 * cards and their travel notices locally, then marks cards as updated in the sync status. Any
 * other status code goes to the default error handler and is returned as a failed sync. A parsing
 * error is caught by Either.catch instead of being thrown, and the parse outcome is passed to
 * processAndSucceed.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.network.NetworkGetCardsResponse
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.paymentcard.network.mappers.toDomain
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.travelnotice.network.mappers.toDomain
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.GripBus
import java.net.HttpURLConnection

class SyncCards(
    private val syncStatusModel: SyncStatusModel,
    private val userDao: UserDao,
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
    private val api: PaymentCardApi,
    private val bus: GripBus,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        // Read before the request because the card endpoint takes this user's ID.
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()
        val response = api.getCards(userWelnemexId).await()

        // Only 200 counts as success, so a 201 or 204 reply is also handled as a failure.
        if (response.code != HttpURLConnection.HTTP_OK) {
            defaultApiErrorHandler.handleResponse(response)
            return response.toFailedSync()
        }

        return Either.catch { response.body(NetworkGetCardsResponse::class.java) }
            .processAndSucceed { cardsResponse ->
                val cards = cardsResponse.data.mapNotNull { it.toDomain() }
                val travelNotices =
                    cardsResponse.data.mapNotNull { it.travelNotice?.toDomain(it.id) }
                paymentCardLocalDataSource.reconcileCards(cards)
                travelNoticeLocalDataSource.saveTravelNotices(travelNotices)
                // Runs only after both local writes have returned, so the status is not marked
                // updated before the data is saved.
                syncStatusModel.cardsUpdated()
            }
    }
}
