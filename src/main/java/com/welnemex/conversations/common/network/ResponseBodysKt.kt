package com.welnemex.conversations.common.network

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/**
 * Creates a new [ResponseBody] from a copy of this body's bytes, all read into its buffer first, leaving this body readable.
 */
fun ResponseBody.clone(): ResponseBody = this.source().apply { request(Long.MAX_VALUE) }.buffer.clone().asResponseBody(contentType(), contentLength())
