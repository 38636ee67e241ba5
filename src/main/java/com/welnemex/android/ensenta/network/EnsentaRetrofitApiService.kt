/*
 * Adapts the Retrofit-backed EnsentaApi to the EnsentaApiService interface, turning each HTTP
 * exchange into a sealed result of success or a typed error. Each public method follows the same
 * path: it calls the endpoint inside Either.catch with the time-zone header taken from the time
 * provider, maps any thrown exception to Error.Unknown, then branches on the HTTP status code.
 * Success codes decode the body through the private deserialize helper and convert it to domain
 * models, and a decoding failure becomes Error.Deserialization. Some error codes decode a
 * NetworkError body to choose a specific error such as session expiry or a blocked user. No
 * mutable state is kept; only the injected api and baseUrl are shared by all calls.
 */
package com.welnemex.android.ensenta.network

import arrow.core.Either

import com.welnemex.android.ensenta.api.Accounts
import com.welnemex.android.ensenta.api.Batch
import com.welnemex.android.ensenta.api.BatchItemProcessingResult
import com.welnemex.android.ensenta.api.BatchStatus
import com.welnemex.android.ensenta.api.BatchSubmissionResponse
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.ensenta.api.NetworkError
import com.welnemex.android.ensenta.api.PostBatchItemRequestBody
import com.welnemex.android.ensenta.api.PostBatchRequestBody
import com.welnemex.android.ensenta.api.SubmitBatchRequestBody
import com.welnemex.android.ensenta.api.Transactions
import com.welnemex.android.ensenta.api.UpdateBatchItemRequestBody
import com.welnemex.android.ensenta.api.ensentaHeaderValue
import com.welnemex.android.ensenta.api.toDomain
import com.welnemex.android.ensenta.model.BatchItem
import com.welnemex.android.ensenta.model.ErrorType
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.toRequestBody
import com.welnemex.android.utils.Logs

import java.math.BigDecimal
import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer

import okhttp3.ResponseBody

import okio.ByteString

import retrofit2.Response

/**
 * Stateless wrapper, so one instance can serve concurrent calls as far as this class is concerned.
 * baseUrl is used only in the domain conversion of item results and transactions; the requests
 * themselves go through ensentaApi.
 */
internal class EnsentaRetrofitApiService(
    private val ensentaApi: EnsentaApi,
    private val baseUrl: String,
) : EnsentaApiService {

    /**
     * Loads the account configuration for a user. A network or call exception yields Unknown, not
     * a thrown error. Unlike the other methods there is no 401 branch here, so an expired session
     * on this call falls through to Unknown.
     */
    override suspend fun getAccounts(
        userId: String,
        timeProvider: EnsentaTimeProvider,
    ): GetAccountsResponse = Either.catch { ensentaApi.getAccounts(userId, timeProvider.ensentaHeaderValue()) }
        .fold(
            ifLeft = {
                GetAccountsResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 with an empty body makes deserialize return null, and the non-null
                    // assertion then throws inside Either.catch, so an empty success body is
                    // reported as Deserialization rather than Success.
                    HttpURLConnection.HTTP_OK -> {
                        // The wire Accounts type is converted to a domain configuration, and only
                        // its accounts, endorsementMessage and limitMessages are copied into
                        // Success.
                        Either.catch { response.deserialize<Accounts>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    GetAccountsResponse.Error.Deserialization(it)
                                },
                                ifRight = { accountConfiguration ->
                                    GetAccountsResponse.Success(
                                        accounts = accountConfiguration.accounts,
                                        endorsementMessage = accountConfiguration.endorsementMessage,
                                        limitMessages = accountConfiguration.limitMessages,
                                    )
                                },
                            )
                    }

                    // A 403 body is read as a NetworkError. Only the UserBlocked error type gets a
                    // dedicated result; any other 403 reason is treated as Unknown.
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    GetAccountsResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    if (it.errorType == ErrorType.UserBlocked) {
                                        // The server's message is carried through so the caller
                                        // can show it as given.
                                        GetAccountsResponse.Error.UserBlocked(it.message)
                                    } else {
                                        // Any other 403 error type ends here.
                                        GetAccountsResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped directly without reading the body, so its content never
                    // affects the result.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        GetAccountsResponse.Error.NotFound
                    }

                    else -> {
                        // Any other code ends here; for example, a 500 or a 401 on this endpoint
                        // becomes Unknown.
                        GetAccountsResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Creates a batch for the user with an optional note and the index of the chosen account, and
     * returns the created batch on 200.
     */
    override suspend fun postBatch(
        userId: String,
        timeProvider: EnsentaTimeProvider,
        note: String?,
        accountIndex: Int,
    ): PostBatchResponse = Either
        .catch {
            // The request body is serialized inside Either.catch, so a failure while building it
            // is reported as Unknown just like a network failure.
            ensentaApi.postBatch(
                userId = userId,
                timeZone = timeProvider.ensentaHeaderValue(),
                batchBody = PostBatchRequestBody(note, accountIndex).toRequestBody(PostBatchRequestBody.serializer()),
            )
        }
        .fold(
            ifLeft = {
                PostBatchResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 body is decoded as the wire Batch and converted to the domain Batch
                    // carried by Success.
                    HttpURLConnection.HTTP_OK -> {
                        Either.catch { response.deserialize<Batch>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    PostBatchResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    PostBatchResponse.Success(it)
                                },
                            )
                    }

                    // For 401 the error body decides the outcome: only EnsentaSessionTimeout is
                    // singled out; other 401 reasons are Unknown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    PostBatchResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> PostBatchResponse.Error.EnsentaSessionExpired
                                        else -> PostBatchResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is returned without decoding the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        PostBatchResponse.Error.NotFound
                    }

                    else -> {
                        // Any status other than 200, 401 and 404 is Unknown, including other 2xx
                        // codes.
                        PostBatchResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Uploads one check item into an existing batch. The amount is sent as the BigDecimal's string
     * form, for example 12.50 becomes "12.50", and both image byte arrays are sent Base64-encoded.
     */
    override suspend fun postBatchItem(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        batchItem: BatchItem,
        timeProvider: EnsentaTimeProvider,
    ): PostBatchItemResponse = Either
        .catch {
            // Image encoding and body serialization run inside Either.catch on the caller's
            // dispatcher, so an encoding failure becomes Unknown. updateBatchItem, by contrast,
            // switches to Dispatchers.Default and builds its body before the catch.
            ensentaApi.postBatchItem(
                userId = userId,
                batchId = batch.id,
                timeZone = timeProvider.ensentaHeaderValue(),
                batchItemBody = PostBatchItemRequestBody(
                    itemNumber = batchItem.itemNumber,
                    amount = batchItem.amount.toString(),
                    checkFront = ByteString.of(*batchItem.checkFrontImageBytes).base64(),
                    checkBack = ByteString.of(*batchItem.checkBackImageBytes).base64(),
                ).toRequestBody(PostBatchItemRequestBody.serializer()),
            )
        }
        .fold(
            ifLeft = {
                PostBatchItemResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // 201 means the item was processed in this request; the result is converted
                    // with baseUrl, user, batch id and item number so the domain item is tied to
                    // this batch and item.
                    HttpURLConnection.HTTP_CREATED -> {
                        // A decoding or conversion failure here becomes Deserialization even
                        // though the upload itself succeeded.
                        Either
                            .catch {
                                // The batch id and item number come from the request arguments,
                                // not from the response body.
                                response.deserialize<BatchItemProcessingResult>()!!.toDomain(
                                    baseUrl,
                                    userId,
                                    batch.id,
                                    batchItem.itemNumber,
                                    timeProvider,
                                )
                            }
                            .fold(
                                ifLeft = {
                                    PostBatchItemResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    PostBatchItemResponse.SuccessfulSubmissionAndProcessing(it)
                                },
                            )
                    }

                    // 202 carries no processing result and the body is not read; getBatchItem
                    // reads the same item by user, batch id and item number.
                    HttpURLConnection.HTTP_ACCEPTED -> {
                        PostBatchItemResponse.SuccessfulSubmission
                    }

                    // Same 401 handling as the other batch calls: only a session timeout is
                    // distinguished.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    PostBatchItemResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> PostBatchItemResponse.Error.EnsentaSessionExpired
                                        else -> PostBatchItemResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        PostBatchItemResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code, including other 2xx responses, is Unknown.
                        PostBatchItemResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Reads the current processing result of a single item in a batch and returns it as Success on
     * 200.
     */
    override suspend fun getBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        timeProvider: EnsentaTimeProvider,
    ): GetBatchItemResponse = Either
        .catch {
            // Path parameters come straight from the arguments; no body is sent.
            ensentaApi.getBatchItem(
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber,
                timeZone = timeProvider.ensentaHeaderValue(),
            )
        }
        .fold(
            ifLeft = {
                GetBatchItemResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 body is converted with the same arguments as the request, so the
                    // domain item matches the ids that were queried.
                    HttpURLConnection.HTTP_OK -> {
                        // An empty body or a decoding error both end as Deserialization, because
                        // the non-null assertion throws inside the catch.
                        Either
                            .catch {
                                // baseUrl is passed to the converter along with the identifiers
                                // used in the request.
                                response.deserialize<BatchItemProcessingResult>()!!.toDomain(
                                    baseUrl,
                                    userId,
                                    batchId,
                                    itemNumber,
                                    timeProvider,
                                )
                            }
                            .fold(
                                ifLeft = {
                                    GetBatchItemResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    GetBatchItemResponse.Success(it)
                                },
                            )
                    }

                    // For 401 only EnsentaSessionTimeout is singled out; other reasons are
                    // Unknown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    GetBatchItemResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> GetBatchItemResponse.Error.EnsentaSessionExpired
                                        else -> GetBatchItemResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        GetBatchItemResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code is Unknown.
                        GetBatchItemResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Replaces an item's amount and, optionally, its images. The whole method runs on
     * Dispatchers.Default, so Base64 encoding and body serialization stay off the caller's thread.
     */
    override suspend fun updateBatchItem(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        itemNumber: Int,
        amount: BigDecimal,
        checkFrontImageBytes: ByteArray?,
        checkBackImageBytes: ByteArray?,
        timeProvider: EnsentaTimeProvider,
    ): UpdateBatchItemResponse = withContext(Dispatchers.Default) {
        // A null array stays null and is not encoded; only the images that were passed are put
        // into the body as Base64.
        val checkFrontImageBase64 = checkFrontImageBytes?.let { ByteString.of(*it).base64() }
        // Handled the same way as the front image.
        val checkBackImageBase64 = checkBackImageBytes?.let { ByteString.of(*it).base64() }
        // This body is built before Either.catch, so an exception while serializing it propagates
        // to the caller instead of becoming Unknown.
        val body = UpdateBatchItemRequestBody(
            amount = amount.toString(),
            checkFront = checkFrontImageBase64,
            checkBack = checkBackImageBase64,
        ).toRequestBody(UpdateBatchItemRequestBody.serializer())
        // From here the flow matches the other item calls: exceptions from the call become
        // Unknown, then the status code decides.
        Either
            .catch {
                // The PUT reuses the body prepared above.
                ensentaApi.putBatchItem(
                    userId = userId,
                    batchId = batch.id,
                    itemNumber = itemNumber,
                    timeZone = timeProvider.ensentaHeaderValue(),
                    batchItemBody = body,
                )
            }
            .fold(
                ifLeft = {
                    UpdateBatchItemResponse.Error.Unknown
                },
                ifRight = { response ->
                    when (response.code()) {
                        // A 200 body is converted with the request's user, batch id and item
                        // number.
                        HttpURLConnection.HTTP_OK -> {
                            // Decoding or conversion failures become Deserialization.
                            Either
                                .catch {
                                    // baseUrl is passed to the converter along with the
                                    // identifiers used in the request.
                                    response.deserialize<BatchItemProcessingResult>()!!.toDomain(
                                        baseUrl,
                                        userId,
                                        batch.id,
                                        itemNumber,
                                        timeProvider,
                                    )
                                }
                                .fold(
                                    ifLeft = {
                                        UpdateBatchItemResponse.Error.Deserialization(it)
                                    },
                                    ifRight = {
                                        UpdateBatchItemResponse.Success(it)
                                    },
                                )
                        }

                        // For 401 only EnsentaSessionTimeout is singled out; other reasons are
                        // Unknown.
                        HttpURLConnection.HTTP_UNAUTHORIZED -> {
                            Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                                .fold(
                                    ifLeft = {
                                        UpdateBatchItemResponse.Error.Deserialization(it)
                                    },
                                    ifRight = {
                                        when (it.errorType) {
                                            // Lets callers tell a lapsed session apart from other
                                            // authorization failures.
                                            ErrorType.EnsentaSessionTimeout -> UpdateBatchItemResponse.Error.EnsentaSessionExpired
                                            else -> UpdateBatchItemResponse.Error.Unknown
                                        }
                                    },
                                )
                        }

                        // 404 is mapped without reading the body.
                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            UpdateBatchItemResponse.Error.NotFound
                        }

                        else -> {
                            // Every other code is Unknown.
                            UpdateBatchItemResponse.Error.Unknown
                        }
                    }
                },
            )
    }

    /**
     * Removes one item from a batch. Success is signalled only by 204; the response body is never
     * read on that path.
     */
    override suspend fun deleteBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        timeProvider: EnsentaTimeProvider,
    ): DeleteBatchItemResponse = Either
        .catch {
            // No request body is sent; the item is identified only by the path parameters.
            ensentaApi.deleteBatchItem(
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber,
                timeZone = timeProvider.ensentaHeaderValue(),
            )
        }
        .fold(
            ifLeft = {
                DeleteBatchItemResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 would not match this branch and would fall through to Unknown.
                    HttpURLConnection.HTTP_NO_CONTENT -> {
                        DeleteBatchItemResponse.Success
                    }

                    // For 401 only EnsentaSessionTimeout is singled out; other reasons are
                    // Unknown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    DeleteBatchItemResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> DeleteBatchItemResponse.Error.EnsentaSessionExpired
                                        else -> DeleteBatchItemResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        DeleteBatchItemResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code is Unknown.
                        DeleteBatchItemResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Submits the listed item numbers of a batch. The list is sent as given, so duplicates or an
     * empty list reach the server unchanged.
     */
    override suspend fun submitBatch(
        userId: String,
        batch: com.welnemex.android.ensenta.model.Batch,
        itemNumbers: List<Int>,
        timeProvider: EnsentaTimeProvider,
    ): SubmitBatchResponse = Either
        .catch {
            // The request body is serialized inside Either.catch, so a failure while building it
            // becomes Unknown.
            ensentaApi.submitBatch(
                userId = userId,
                batchId = batch.id,
                timeZone = timeProvider.ensentaHeaderValue(),
                batchBody = SubmitBatchRequestBody(itemNumbers).toRequestBody(SubmitBatchRequestBody.serializer()),
            )
        }
        .fold(
            ifLeft = {
                SubmitBatchResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 body is decoded as BatchSubmissionResponse and converted to the domain
                    // result carried by Success.
                    HttpURLConnection.HTTP_OK -> {
                        Either.catch { response.deserialize<BatchSubmissionResponse>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    SubmitBatchResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    SubmitBatchResponse.Success(it)
                                },
                            )
                    }

                    // This is the only method with a 400 branch. The error body is decoded, and
                    // only EnsentaLimitExceeded becomes LimitExceeded with the server's message.
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    SubmitBatchResponse.Error.Deserialization(it)
                                },
                                ifRight = { ensentaError ->
                                    when (ensentaError.errorType) {
                                        // The message is passed through unchanged.
                                        ErrorType.EnsentaLimitExceeded -> SubmitBatchResponse.Error.LimitExceeded(
                                            ensentaError.message,
                                        )

                                        else -> SubmitBatchResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // For 401 only EnsentaSessionTimeout is singled out; other reasons are
                    // Unknown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    SubmitBatchResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> SubmitBatchResponse.Error.EnsentaSessionExpired
                                        else -> SubmitBatchResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        SubmitBatchResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code is Unknown.
                        SubmitBatchResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Asks for a batch's state and returns only the item numbers the server reports as processed.
     */
    override suspend fun getBatchStatus(
        userId: String,
        batchId: String,
        timeProvider: EnsentaTimeProvider,
    ): GetBatchStatusResponse = Either
        .catch { ensentaApi.getBatch(userId, batchId, timeProvider.ensentaHeaderValue()) }
        .fold(
            ifLeft = {
                GetBatchStatusResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // Unlike the other success paths there is no domain conversion; the decoded
                    // BatchStatus is used directly.
                    HttpURLConnection.HTTP_OK -> {
                        // An empty body still fails the non-null assertion and becomes
                        // Deserialization.
                        Either.catch { response.deserialize<BatchStatus>()!! }
                            .fold(
                                ifLeft = {
                                    GetBatchStatusResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    GetBatchStatusResponse.Success(it.processedItemNumbers)
                                },
                            )
                    }

                    // For 401 only EnsentaSessionTimeout is singled out; other reasons are
                    // Unknown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Either.catch { response.deserialize<NetworkError>()!!.toDomain() }
                            .fold(
                                ifLeft = {
                                    GetBatchStatusResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    when (it.errorType) {
                                        // Lets callers tell a lapsed session apart from other
                                        // authorization failures.
                                        ErrorType.EnsentaSessionTimeout -> GetBatchStatusResponse.Error.EnsentaSessionExpired
                                        else -> GetBatchStatusResponse.Error.Unknown
                                    }
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        GetBatchStatusResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code is Unknown.
                        GetBatchStatusResponse.Error.Unknown
                    }
                }
            },
        )

    /**
     * Fetches the user's deposit transactions. Only the first page of up to 100 entries is
     * requested, so older entries beyond that are not returned. There is no 401 branch, so an
     * expired session shows up as Unknown here.
     */
    override suspend fun getDepositHistory(
        userId: String,
        timeProvider: EnsentaTimeProvider,
    ): GetDepositHistoryResponse = Either
        .catch {
            // Page and page size come from the companion constants, not from the caller.
            ensentaApi.getTransactions(
                userId = userId,
                timeZone = timeProvider.ensentaHeaderValue(),
                page = DEFAULT_PAGE,
                perPage = DEFAULT_PER_PAGE,
            )
        }
        .fold(
            ifLeft = {
                GetDepositHistoryResponse.Error.Unknown
            },
            ifRight = { response ->
                when (response.code()) {
                    // A 200 body is converted with baseUrl, the user id and a time-zone value.
                    HttpURLConnection.HTTP_OK -> {
                        // Decoding or conversion failures become Deserialization.
                        Either
                            .catch {
                                // The converter receives the header value after it passes through
                                // EnsentaApi.timeZoneHeader, while the request above received the
                                // raw value.
                                response.deserialize<Transactions>()!!.toDomain(
                                    baseUrl,
                                    userId,
                                    EnsentaApi.timeZoneHeader(timeProvider.ensentaHeaderValue()),
                                )
                            }
                            .fold(
                                ifLeft = {
                                    GetDepositHistoryResponse.Error.Deserialization(it)
                                },
                                ifRight = {
                                    GetDepositHistoryResponse.Success(it)
                                },
                            )
                    }

                    // 404 is mapped without reading the body.
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        GetDepositHistoryResponse.Error.NotFound
                    }

                    else -> {
                        // Every other code is Unknown.
                        GetDepositHistoryResponse.Error.Unknown
                    }
                }
            },
        )

    // Decodes the success body, or the error body for failed responses; decoding failures are reported and rethrown
    private inline fun <reified T> Response<ResponseBody>.deserialize(): T? {
        // The serializer is resolved from the reified type; this lookup sits outside the try, so a
        // failure here is thrown without being reported.
        val strategy = serializer<T>()
        // All decoding uses one shared Json configuration.
        val json = WelnemexJsonBuilder.sharedJson
        // Any failure is reported and rethrown, so the caller's Either.catch still turns it into
        // Deserialization.
        return try {
            // A successful status reads body(); any other status reads errorBody(), which is why
            // the 400, 401 and 403 branches can decode NetworkError. string() consumes the body,
            // so this should run only once per response.
            val bodyString = if (isSuccessful) body()?.string() else errorBody()?.string()
            // A missing body gives null, and the callers' non-null assertion then throws.
            bodyString?.let { json.decodeFromString(strategy, it) }
        } catch (e: Throwable) {
            // The exception is logged before it is rethrown so decoding problems stay visible even
            // though callers turn them into results.
            Logs.reportException(e)
            // Rethrowing keeps the control flow in the caller's Either.catch.
            throw e
        }
    }

    /**
     * Paging values used only by getDepositHistory.
     */
    companion object {
        /**
         * The first page is requested on each call.
         */
        private const val DEFAULT_PAGE = 1
        /**
         * At most 100 transactions are requested in a single call.
         */
        private const val DEFAULT_PER_PAGE = 100
    }
}
