package com.welnemex.conversations.common.network

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/**
 * Creates a new [ResponseBody] from a copy of this body's buffered bytes, leaving this body readable.
 */
fun ResponseBody.clone(): ResponseBody = this.source().buffer.clone().asResponseBody(contentType(), contentLength())
