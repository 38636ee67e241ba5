/*
 * Lets Coil load images from an in-memory ByteArray by handing the bytes over as a buffered Okio
 * source, marked as memory-sourced and with no MIME type given.
 */
package com.welnemex.android.common.ui.coil

import coil.bitmappool.BitmapPool
import coil.decode.DataSource
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.size.Size
import okio.buffer
import okio.source

/**
 * Support for ByteArray data "images"
 */
@Suppress("DEPRECATION")
class ByteArrayFetcher : Fetcher<ByteArray> {

    override suspend fun fetch(
        pool: BitmapPool,
        data: ByteArray,
        size: Size,
        options: Options
    ): FetchResult = SourceResult(
        source = data.inputStream().source().buffer(),
        mimeType = null,
        dataSource = DataSource.MEMORY
    )

    /**
     * With a null key, Coil does not keep these results in its memory cache.
     */
    override fun key(data: ByteArray): String? = null
}
