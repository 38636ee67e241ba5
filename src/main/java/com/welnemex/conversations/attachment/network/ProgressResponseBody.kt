package com.welnemex.conversations.attachment.network

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * A custom implementation of [ResponseBody] that supports monitoring the download progress.
 * */
internal class ProgressResponseBody(

    /**
     * The [ResponseBody] that this object wraps.
     * */
    private val responseBody: ResponseBody,

    /**
     * Progress callback whenever new bytes are read.
     * Parameters are:
     * - The total number of bytes read so far
     * - The total number of bytes available
     * - Boolean indicating if there were no more bytes to read
     * */
    private val onDownloadProgress: (bytesRead: Long, bytesAvailable: Long, done: Boolean) -> Unit
) : ResponseBody() {

    /**
     * Lazy so that every source() call returns one wrapper. A new wrapper each call would restart
     * totalBytesRead at zero.
     */
    private val bufferedSource by lazy { source(responseBody.source()).buffer() }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read of -1 marks end of stream and adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                // Called on every read, on the reading thread. For example, a 10000-byte body read
                // as 8192 then 1808 reports 8192, 10000, then 10000 with done true.
                onDownloadProgress(
                    totalBytesRead, responseBody.contentLength(), bytesRead == -1L
                )
                return bytesRead
            }
        }
    }
}
