/*
 * Wraps Ktor HttpClient GET, download, POST, PUT and DELETE calls so that a thrown exception comes
 * back as a NetworkFailureHttpResponse value, while coroutine cancellation still propagates. The
 * POST and PUT overloads chain: a typed body is encoded with the shared Json, then passed as JSON
 * text to the builder overload, which alone sends the request and catches. Response helpers then
 * read a body as text, decode it into an Either with failures logged, copy it to a file, or
 * describe a failure.
 */
package unnamed

import arrow.core.Either

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.failureReason

import io.ktor.client.HttpClient
import io.ktor.client.features.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose

import java.io.File

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun HttpClient.safeGet(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = try {
  // The URL is baseUrl and path joined as they are, with no separator added, so one of them must
  // supply any slash between them.
  get<HttpResponse>(baseUrl + path)
} catch (e: CancellationException) {
  // This is rethrown before the general Exception catch, so a cancelled caller stops instead of
  // getting a failure response.
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

suspend inline fun HttpClient.safeGet(
  path: String,
  json: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = try {
  get<HttpResponse>(baseUrl + path) {
    // The JSON text is attached as the body of a GET request.
    body = TextContent(json, ContentType.Application.Json)
  }
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

suspend inline fun HttpClient.safeGet(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl,
  requestBuilder: HttpRequestBuilder.() -> Unit
) = try {
  get<HttpResponse>(baseUrl + path, block = requestBuilder)
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

/**
 * The listener is noinline because it is called from inside the onDownload lambda rather than
 * inline at the call site.
 */
suspend inline fun HttpClient.safeDownload(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl,
  noinline downloadProgressListener: suspend (progress: Float) -> Unit
) = try {
  get<HttpResponse>(baseUrl + path) {
    // Reports progress as a fraction of the content length; for example, 512 of 2048 bytes gives
    // 0.25. Without a known length (zero or negative) nothing is reported.
    onDownload { bytesSentTotal, contentLength ->
      if (contentLength > 0) downloadProgressListener(bytesSentTotal.toFloat() / contentLength)
    }
  }
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

/**
 * Encoding happens here, before the catching overload is reached, so a serialization exception is
 * thrown to the caller and not turned into a failure response.
 */
suspend fun <T> HttpClient.safePost(
  path: String,
  body: T,
  serializer: KSerializer<T>,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = safePost(
  path, WelnemexJsonBuilder.sharedJson.encodeToString(serializer, body), baseUrl
)

suspend fun HttpClient.safePost(
  path: String,
  json: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = safePost(path, baseUrl) {
  body = TextContent(json, ContentType.Application.Json)
}

suspend fun HttpClient.safePost(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl,
  requestBuilder: HttpRequestBuilder.() -> Unit
) = try {
  post<HttpResponse>(baseUrl + path, block = requestBuilder)
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

suspend fun <T> HttpClient.safePut(
  path: String,
  body: T,
  serializer: KSerializer<T>,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = safePut(
  path, WelnemexJsonBuilder.sharedJson.encodeToString(serializer, body), baseUrl
)

suspend fun HttpClient.safePut(
  path: String,
  json: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = safePut(path, baseUrl) {
  body = TextContent(json, ContentType.Application.Json)
}

suspend fun HttpClient.safePut(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl,
  requestBuilder: HttpRequestBuilder.() -> Unit
) = try {
  put<HttpResponse>(baseUrl + path, block = requestBuilder)
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

/**
 * This passes an empty builder, so the request carries only the URL.
 */
suspend fun HttpClient.safeDelete(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl
) = safeDelete(path, baseUrl) {}

suspend fun HttpClient.safeDelete(
  path: String,
  baseUrl: String = ApiServiceVariables.welnemexUrl,
  requestBuilder: HttpRequestBuilder.() -> Unit
) = try {
  delete<HttpResponse>(baseUrl + path, block = requestBuilder)
} catch (e: CancellationException) {
  throw e
} catch (e: Exception) {
  NetworkFailureHttpResponse(e)
}

/**
 * This reads the whole body as text and is true only when that text has zero length.
 */
suspend fun HttpResponse.isEmpty() = readText().isEmpty()

/**
 * The body text is parsed into a JsonElement and then decoded with the serializer, and any parse
 * or decode exception becomes a Left that is reported before it is returned.
 */
suspend inline fun <T> HttpResponse.safeReceive(
  serializer: KSerializer<T>,
  json: Json = WelnemexJsonBuilder.sharedJson
): Either<Throwable, T> =
  Either.catch { json.decodeFromJsonElement(serializer, json.parseToJsonElement(readText())) }
    .also { it.logDeserializationErrorIfAny() }

/**
 * A Left's throwable goes to Logs.reportException, and a Right is ignored.
 */
fun Either<Throwable, *>.logDeserializationErrorIfAny() {
  when (this) {
    is Either.Left -> Logs.reportException(value)
    is Either.Right -> Unit
  }
}

/**
 * This streams the body into the file's write channel and closes it, and a failure becomes a Left
 * that is not logged.
 */
suspend inline fun HttpResponse.safeCopyTo(destinationFile: File): Either<Throwable, Unit> =
  Either.catch {
    content.copyAndClose(destinationFile.writeChannel())
  }

/**
 * For any other response this gives three lines, for example "statusCode: 404 \nurl: …
 * \nrequestId: null" when the x-request-id header is absent.
 */
fun HttpResponse.failureReason() =
  if (this is NetworkFailureHttpResponse) {
    failureReason(exception)
  } else {
    "statusCode: ${status.value} \nurl: ${request.url} \nrequestId: ${headers["x-request-id"]}"
  }
