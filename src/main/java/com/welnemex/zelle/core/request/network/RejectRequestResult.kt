/*
 * Gives the outcome of rejecting a request: Success carries the resulting Request, while Error and
 * HandledError carry nothing.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.request.model.Request

sealed class RejectRequestResult {
    data class Success(val request: Request) : RejectRequestResult()
    object Error : RejectRequestResult()
    object HandledError : RejectRequestResult()
}
