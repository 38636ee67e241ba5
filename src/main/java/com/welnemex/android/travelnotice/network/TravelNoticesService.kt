/*
 * Sends the current user's travel-notice create, update and delete calls and turns each HTTP reply
 * into a success or error result. Both methods read the user id from UserDao, call
 * TravelNoticesApi and await the reply, so they must run inside a coroutine. Only 204 No Content
 * counts as success; any other code is passed to the shared error handler before Error is
 * returned.
 */
package com.welnemex.android.travelnotice.network

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.network.mappers.toNetwork
import com.welnemex.android.travelnotice.usecase.CreateOrUpdateTravelNoticeResult
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticeResult
import com.welnemex.android.user.persistence.UserDao
import java.net.HttpURLConnection

class TravelNoticesService(
    private val api: TravelNoticesApi,
    private val userDao: UserDao,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun deleteTravelNotice(cardId: CardId): DeleteTravelNoticeResult {
        val userId = userDao.requireCurrentUserWelnemexId()
        val response = api.deleteTravelNotice(
            userId = userId,
            cardId = cardId.id
        ).await()

        // For example, a 200 OK reply takes the else branch and still yields Error once the
        // handler has run.
        return if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
            DeleteTravelNoticeResult.Success
        } else {
            defaultApiErrorHandler.handleResponse(response)
            DeleteTravelNoticeResult.Error
        }
    }

    suspend fun createOrUpdateTravelNotice(travelNotice: TravelNotice): CreateOrUpdateTravelNoticeResult {
        val userId = userDao.requireCurrentUserWelnemexId()
        val response = api.createOrUpdateTravelNotice(
            userId = userId,
            cardId = travelNotice.cardId.id,
            request = travelNotice.toNetwork()
        ).await()

        return if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
            CreateOrUpdateTravelNoticeResult.Success
        } else {
            defaultApiErrorHandler.handleResponse(response)
            CreateOrUpdateTravelNoticeResult.Error
        }
    }
}
