/*
 * Fetches a user's ACH entitlements and paged active and historical ACH batches over HTTP with
 * Ktor, returning Either results instead of throwing. Each call joins the shared base URL with a
 * path from Endpoints, sends a GET, and turns any thrown exception except cancellation into a
 * failure response, so a single status check covers both cases. A response other than 200 goes to
 * the shared error handler and becomes a left. Otherwise the body is parsed with the shared Json,
 * parse errors are logged, and the network model is mapped to the domain model.
 */
package com.welnemex.android.ach

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.network.AchNetworkService
import com.welnemex.android.ach.network.ActiveAchBatchPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchPagingResult
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.failureReason

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import unnamed.NetworkFailureHttpResponse
import unnamed.failureReason
import unnamed.logDeserializationErrorIfAny
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no mutable state; the injected client and error handler are shared by all three calls.
 */
class KtorAchNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AchNetworkService {

    override suspend fun getAchEntitlements(
        userId: UserId
    ): Either<AchNetworkService.SyncError, AchEntitlements> {

        val endpoint = Endpoints.getAchEntitlements(userId)
        val url = ApiServiceVariables.welnemexUrl + endpoint
        // A request that fails to complete is reported as a failure response
        val response = try {
            client.get<HttpResponse>(url)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being caught by the
            // Exception branch and reported as a network failure.
            throw e
        } catch (e: Exception) {
            NetworkFailureHttpResponse(e)
        }

        // Only exactly 200 counts as success, so a 201 or 204 also takes the error path.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            // Unlike the batch calls, this error carries the failure reason taken from the
            // response.
            return AchNetworkService.SyncError(response.failureReason()).left()
        }

        val serializer = NetworkAchEntitlements.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        // Parsing and decoding both run inside Either.catch, so malformed JSON or a field mismatch
        // becomes a left instead of an exception.
        val result = Either.catch {
            json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
        }
        // Only logs; the result is passed on unchanged.
        result.logDeserializationErrorIfAny()

        return result
            .flatMap { achEntitlements ->
                Either.catch { achEntitlements.toDomain() }
            }
            .mapLeft { throwable ->
                AchNetworkService.SyncError(throwable.failureReason())
            }
    }

    override suspend fun getActiveAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long
    ): Either<AchNetworkService.Error, ActiveAchBatchPagingResult> {

        val endpoint = Endpoints.getActiveAchBatches(userId)
        val url = ApiServiceVariables.welnemexUrl + endpoint
        // A request that fails to complete is reported as a failure response
        val response = try {
            client.get<HttpResponse>(url) {
                // Sent as query parameters, so offset 20 and limit 10 give "?offset=20&limit=10"
                // on the batches path.
                parameter("offset", offset)
                parameter("limit", limit)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkFailureHttpResponse(e)
        }

        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }

        val serializer = NetworkActiveAchBatchResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val result = Either.catch {
            json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
        }
        result.logDeserializationErrorIfAny()

        return result
            .flatMap { response ->
              Either.catch { response.toDomain() }
            }
            .mapLeft {
                // Every failure, whether parsing or conversion, collapses into the same Error
                // value, so callers cannot tell the causes apart.
                AchNetworkService.Error
            }
    }

    override suspend fun getHistoricalAchBatches(
        userId: UserId,
        offset: Long,
        limit: Long
    ): Either<AchNetworkService.Error, HistoricalAchBatchPagingResult> {

        // Follows the same steps as the active batches call; only the path and the serializer
        // differ.
        val endpoint = Endpoints.getHistoricalAchBatches(userId)
        val url = ApiServiceVariables.welnemexUrl + endpoint
        // A request that fails to complete is reported as a failure response
        val response = try {
            client.get<HttpResponse>(url) {
                parameter("offset", offset)
                parameter("limit", limit)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkFailureHttpResponse(e)
        }

        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return AchNetworkService.Error.left()
        }

        val serializer = NetworkHistoricalAchBatchResponse.serializer()
        val json = WelnemexJsonBuilder.sharedJson
        val result = Either.catch {
            json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
        }
        result.logDeserializationErrorIfAny()

        return result
            .flatMap { response ->
                Either.catch { response.toDomain() }
            }
            .mapLeft {
                AchNetworkService.Error
            }
    }

    /**
     * Paths have no leading slash and are joined to the base URL by plain string concatenation.
     * For a userId whose id is 42, the history path is "v1/users/42/ach/batches/history".
     * Entitlements use v0 while the batch paths use v1.
     */
    object Endpoints {
        fun getAchEntitlements(userId: UserId) =
            "v0/users/${userId.id}/ach/entitlements"
        fun getActiveAchBatches(userId: UserId) =
            "v1/users/${userId.id}/ach/batches"
        fun getHistoricalAchBatches(userId: UserId) =
            "v1/users/${userId.id}/ach/batches/history"
    }
}
