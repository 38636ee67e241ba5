/*
 * Fetches a user's document list and streams one document's bytes into a local file over a Ktor
 * HTTP client, reporting outcomes as Arrow Either values. Both calls build a relative path from
 * Endpoints and prefix it with ApiServiceVariables.welnemexUrl. Any status other than 200 is
 * handed to DefaultApiErrorHandler and yields DocumentNetworkService.Error. The list call parses
 * the body with the shared JSON instance. The download emits progress through a channelFlow,
 * ending with Progress(1f) and then Complete once the file copy succeeds.
 */
package com.welnemex.android.document.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny
import kotlin.coroutines.cancellation.CancellationException

class KtorDocumentNetworkService(
  private val client: HttpClient,
  private val defaultApiErrorHandler: DefaultApiErrorHandler
) : DocumentNetworkService {

  override suspend fun getDocuments(
    userId: UserId,
    startDate: LocalDate,
    accountIds: Set<AccountId>
  ): Either<DocumentNetworkService.Error, Set<Document>> {
    val url = Endpoints.getDocuments(userId)
    // a failed request is turned into a failure response instead of throwing
    val response: HttpResponse = try {
      client.get<HttpResponse>(ApiServiceVariables.welnemexUrl + url) {
        parameter("startDate", startDate.toString())
        // Each account id adds its own repeated accountId query parameter, so two ids give two
        // accountId entries. An empty set sends only startDate.
        accountIds.forEach { parameter("accountId", it.id) }
      }
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the generic catch below cannot turn a cancelled coroutine into
      // a failure response.
      throw e
    } catch (e: Exception) {
      NetworkFailureHttpResponse(e)
    }
    // Only exactly 200 counts as success, so other 2xx codes such as 204 also take the error path.
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return DocumentNetworkService.Error.left()
    }
    val serializer = NetworkDocumentsResponse.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    // Parsing and decoding both run inside Either.catch, so malformed text or a shape mismatch
    // becomes Left instead of an exception.
    val responseBody = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    responseBody.logDeserializationErrorIfAny()
    return when (responseBody) {
      is Either.Right -> responseBody.value.toDomain().right()
      is Either.Left -> DocumentNetworkService.Error.left()
    }
  }

  override fun downloadDocument(
    userId: UserId,
    documentId: DocumentId,
    destinationFile: File
  ): Flow<Either<DocumentNetworkService.Error, DownloadDocumentProgressStatus>> = channelFlow {
    send(DownloadDocumentProgressStatus.Progress(0.1f).right())
    val url = Endpoints.downloadDocument(userId, documentId)
    // a failed request is turned into a failure response instead of throwing
    val response: HttpResponse = try {
      client.get<HttpResponse>(ApiServiceVariables.welnemexUrl + url) {
        onDownload { bytesReceived, contentLength ->
          // without a known content length the progress is reported as half done
          val encodingPercent: Float =
            if (contentLength > 0) (bytesReceived.toFloat() / contentLength)
            else 0.5f
          // Progress 0.1 was already sent before the request, so smaller values are dropped. With
          // 1000 bytes expected, 50 received gives 0.05 and is skipped, while 500 received gives
          // 0.5 and is sent.
          if (encodingPercent > 0.1f) {
            send(DownloadDocumentProgressStatus.Progress(encodingPercent).right())
          }
        }
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      NetworkFailureHttpResponse(e)
    }
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      send(DocumentNetworkService.Error.left())
      return@channelFlow
    }
    // A failure while reading the response or writing the file becomes Left. Returning Unit keeps
    // the copy's own result out of the Either.
    val copyResult = Either.catch {
      response.content.copyAndClose(destinationFile.writeChannel())
      Unit
    }
    when (copyResult) {
      is Either.Left -> {
        send(DocumentNetworkService.Error.left())
      }
      is Either.Right -> {
        send(DownloadDocumentProgressStatus.Progress(1f).right())
        // Complete is emitted 100 ms after Progress(1f), and the flow ends after it.
        delay(100)
        send(DownloadDocumentProgressStatus.Complete.right())
      }
    }
  }

  /**
   * These return paths relative to the base URL, which the callers prepend.
   */
  object Endpoints {
    fun getDocuments(userId: UserId) = "v0/users/${userId.id}/documents/all"
    fun downloadDocument(userId: UserId, documentId: DocumentId) = "users/${userId.id}/documents/${documentId.id}"
  }
}
