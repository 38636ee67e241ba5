package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.attachment.model.AttachmentId
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * An [Interceptor] that updates download progress events to the [DownloadProgressPublisher]
 * */
internal class DownloadProgressInterceptor(
    private val downloadProgressPublisher: DownloadProgressPublisher
) : Interceptor {

    companion object {
        /**
         * The header key that is used as a download identifier
         * */
        const val DOWNLOAD_IDENTIFIER_HEADER = "element-id"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val responseBody = originalResponse.body
        val newResponse = originalResponse.newBuilder()
        // The identifier comes from the request attached to the response, so it must be set as a
        // request header by the caller.
        val downloadIdentifier = originalResponse.request.header(DOWNLOAD_IDENTIFIER_HEADER)

        if (responseBody == null) {
            newResponse.body(responseBody)
        } else if (downloadIdentifier.isNullOrBlank()) {
            // do not report download progress if there is no identifier.
            newResponse.body(responseBody)
        } else {
            // Progress is emitted only as the body is read, so nothing is posted if the caller
            // never consumes it.
            newResponse.body(
                ProgressResponseBody(responseBody) { progress, total, done ->
                    // If `done` is true, emit event with fraction being 1.
                    // Otherwise, emit event with fraction being `progress / total`, or emit
                    // nothing while the total length is unknown.
                    if (!done && total <= 0) return@ProgressResponseBody
                    val fraction: Float = if (done) 1f else progress.toFloat() / total
                    val event = DownloadProgressEvent(AttachmentId(downloadIdentifier), fraction)
                    downloadProgressPublisher.post(event)
                }
            )
        }

        return newResponse.build()
    }
}
