/*
 * Fetches a user's activity and turns every non-fatal outcome into a GetActivityResult instead of
 * an exception. Only an exact 200 status counts as success: its body is read as
 * NetworkGetActivityResponse, and both lists are mapped to domain objects. Any other status, such
 * as 201 or 404, goes to the fallback handler, and its answer chooses HandledError or Error.
 */
package com.welnemex.zelle.core.activity.network

import arrow.core.nonFatalOrThrow

import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.payment.network.toDomain
import com.welnemex.zelle.core.request.network.toDomain

import java.net.HttpURLConnection

class ZelleActivityService(
    private val zelleActivityApi: ZelleActivityApi,
    private val fallbackErrorHandler: FallbackErrorHandler
) {
    suspend fun getActivity(userId: UserId): GetActivityResult {
        return try {
            val response = zelleActivityApi.getUserActivity(userId.id).await()
            if (response.code == HttpURLConnection.HTTP_OK) {
                val networkGetActivityResponse = response.body(NetworkGetActivityResponse::class.java)
                GetActivityResult.Success(
                    networkGetActivityResponse.payments.map { it.toDomain() },
                    networkGetActivityResponse.requests.map { it.toDomain() }
                )
            } else if (fallbackErrorHandler.handle(response)) {
                GetActivityResult.HandledError
            } else {
                GetActivityResult.Error
            }
        } catch (ex: Throwable) {
            // Fatal throwables are rethrown here. Anything else, including a failure while reading
            // or mapping the body, becomes Error.
            ex.nonFatalOrThrow()
            GetActivityResult.Error
        }
    }
}
