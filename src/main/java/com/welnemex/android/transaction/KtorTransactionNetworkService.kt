/*
 * Sends transaction requests to the backend through a Ktor HttpClient: a multipart PUT that edits
 * a transaction's note, tags, kept images and an optional new image, and a paged GET of an
 * account's transactions. Both calls build their path from Endpoints, send the request and treat
 * only status 200 as success. On success the body is parsed with the shared Json into a network
 * model, any decoding failure is logged, and the model is mapped to a domain value or to the
 * single Error value. Any other status is passed to the injected DefaultApiErrorHandler before
 * Error is returned.
 */
package com.welnemex.android.transaction

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.computations.nullable
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.network.ImageUpload
import com.welnemex.android.transaction.network.NetworkChangeTransaction
import com.welnemex.android.transaction.network.NetworkTransactionChanged
import com.welnemex.android.transaction.network.NetworkTransactionTag
import com.welnemex.android.transaction.network.TransactionEdited
import com.welnemex.android.transaction.network.TransactionNetworkService
import com.welnemex.android.transaction.network.TransactionNetworkService.Error
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.utils.io.core.writeFully
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import unnamed.safePut
import kotlin.coroutines.cancellation.CancellationException

internal class KtorTransactionNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : TransactionNetworkService {

    /**
     * The paged path carries a "v0/" prefix and the edit path does not. For example, user "u1" and
     * account "a1" give "v0/users/u1/accounts/a1/transactions". Neither path includes a host: the
     * GET prepends ApiServiceVariables.welnemexUrl itself, while the edit path goes to safePut
     * unchanged.
     */
    object Endpoints {
        fun getPagedTransactions(
            userId: UserId,
            accountId: AccountId,
        ) = "v0/users/${userId.id}/accounts/${accountId.id}/transactions"

        fun editTransaction(
            userId: UserId,
            accountId: AccountId,
            transactionId: TransactionId,
        ) = "users/${userId.id}/accounts/${accountId.id}/transactions/${transactionId.id}"
    }

    override suspend fun editTransaction(
        userId: UserId,
        accountId: AccountId,
        transactionId: TransactionId,
        note: String,
        tags: List<String>,
        imageIdsToKeep: List<String>,
        imageToUpload: ImageUpload?,
    ): Either<Error, TransactionEdited> {
        val endPoint = Endpoints.editTransaction(
            userId = userId,
            accountId = accountId,
            transactionId = transactionId,
        )

        // The body is multipart form data. The image part comes first when one is given, followed
        // by a "changeTransaction" part that holds NetworkChangeTransaction encoded as JSON.
        val method: HttpRequestBuilder.() -> Unit = {
            body = MultiPartFormDataContent(
                formData {
                    if (imageToUpload != null) {
                        // The local image id is used as both the form key and the filename, which
                        // lets the server's uploadedReceiptImages map be looked up by that id
                        // later. The part is always labelled PNG, and its size is the byte array
                        // length.
                        append(
                            key = imageToUpload.localImageId,
                            filename = imageToUpload.localImageId,
                            contentType = ContentType.Image.PNG,
                            size = imageToUpload.byteArray.size.toLong(),
                        ) {
                            writeFully(imageToUpload.byteArray)
                        }
                    }
                    // Each tag string is wrapped in a NetworkTransactionTag, and imageIdsToKeep is
                    // sent as receiptImageIds.
                    append(
                        key = "changeTransaction",
                        value = WelnemexJsonBuilder.sharedJson.encodeToString(
                            serializer = NetworkChangeTransaction.serializer(),
                            value = NetworkChangeTransaction(
                                notes = note,
                                tags = tags.map { NetworkTransactionTag(it) },
                                receiptImageIds = imageIdsToKeep,
                            )
                        )
                    )
                }
            )
        }

        val response: HttpResponse = client.safePut(
            path = endPoint,
            requestBuilder = method
        )

        // Only an exact 200 counts as success, so a 204 or 201 still goes to the error handler.
        return if (response.status.value == 200) {
            val serializer = NetworkTransactionChanged.serializer()
            val json = WelnemexJsonBuilder.sharedJson
            // Either.catch turns any exception from reading, parsing or decoding into a Left, so a
            // malformed body yields Error instead of throwing.
            val result = Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
            }
            result.logDeserializationErrorIfAny()
            result.fold(
                ifLeft = { Error.left() },
                ifRight = { transactionChangedResponse ->
                    transactionChangedResponse.taskId?.let {
                        // A 200 response with a null taskId is still reported as Error.
                        TransactionEdited(
                            taskId = TaskId(it),
                            // Pairs the uploaded image's local id with the id the server assigned to it, if any
                            localImageIdToApiImageId = nullable {
                                // Inside nullable, bind on a null ends the block with null. The
                                // pair is therefore null when no image was uploaded, when
                                // uploadedReceiptImages is null, or when that map lacks the local
                                // id. For example, uploading "local-7" with a server map of
                                // {"local-7":"r42"} gives ("local-7","r42").
                                val localImageId = imageToUpload?.localImageId.bind()
                                val remoteId =
                                    transactionChangedResponse.uploadedReceiptImages?.get(
                                        localImageId
                                    ).bind()
                                localImageId to remoteId
                            },
                        ).right()
                    } ?: Error.left()
                })
        } else {
            defaultApiErrorHandler.handleHttpResponse(response)
            Error.left()
        }
    }
    
    override suspend fun getPagedTransactionsForAccount(
        userId: UserId,
        accountId: AccountId,
        limit: Int,
        offset: Int,
    ): Either<Error, List<Transaction>> {
        val endPoint = Endpoints.getPagedTransactions(userId, accountId)
        val welnemexUrl = ApiServiceVariables.welnemexUrl
        val response: HttpResponse = try {
            // Limit and offset go in the query string, so limit 20 and offset 40 produce
            // "?limit=20&offset=40" on the full URL.
            client.get<HttpResponse>(welnemexUrl + endPoint) {
                parameter("limit", limit)
                parameter("offset", offset)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is wrapped as a response object, which then passes through the
            // same status check as a real reply.
            NetworkFailureHttpResponse(e)
        }
        return if (response.status.value == 200) {
            val serializer = NetworkPagedTransactionResponse.serializer()
            val json = WelnemexJsonBuilder.sharedJson
            val result = Either.catch {
                json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
            }
            result.logDeserializationErrorIfAny()
            result.fold(
                ifLeft = { Either.Left(Error) },
                ifRight = { Either.Right(it.transactions.map { it.toDomain() }) }
            )
        } else {
            // The handler's return value is ignored, so this branch always yields Error.
            defaultApiErrorHandler.handleHttpResponse(response)
            Error.left()
        }
    }
}
