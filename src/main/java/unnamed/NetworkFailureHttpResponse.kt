package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stands for a request that threw instead of reaching the server, so callers handle it through the
 * same status checks as a reply. Like NetworkFailureWelnemexResponse, its status is -1, outside the
 * HTTP range; it has no headers, an empty body and no call.
 */
class NetworkFailureHttpResponse(val exception: Throwable) : HttpResponse() {
    override val status: HttpStatusCode = HttpStatusCode(-1, "Network failure")
    override val headers: Headers = Headers.Empty
    override val content: ByteReadChannel = ByteReadChannel.Empty
    override val version: HttpProtocolVersion = HttpProtocolVersion.HTTP_1_1
    override val requestTime: GMTDate = GMTDate()
    override val responseTime: GMTDate = requestTime
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    override val call: HttpClientCall
        get() = throw IllegalStateException("A failed request has no call", exception)

    override fun toString(): String = "NetworkFailureHttpResponse[$exception]"
}
