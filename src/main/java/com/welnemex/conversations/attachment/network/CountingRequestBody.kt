/*
 * Wraps a RequestBody so each write to the outgoing sink reports the running byte count and the
 * total length to a callback.
 */
package com.welnemex.conversations.attachment.network

import arrow.core.Option
import arrow.core.getOrElse
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
    private val requestBody: RequestBody,
    private val onRequestProgress: (Long, Long) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = requestBody.contentType()

    /**
     * Falls back to -1, OkHttp's value for an unknown length, when the wrapped body throws.
     */
    override fun contentLength(): Long = Option.catch { requestBody.contentLength() }.getOrElse { -1L }

    override fun writeTo(sink: BufferedSink) {
        val countingSink =
            CountingSink(
                sink
            ).buffer()
        requestBody.writeTo(countingSink)
        // Flushing pushes bytes still held in the buffer to the real sink, so all data and the
        // final progress call arrive before writeTo returns.
        countingSink.flush()
    }

    private inner class CountingSink(
        delegate: Sink
    ) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            onRequestProgress(
                bytesWritten,
                contentLength()
            )
        }
    }
}
