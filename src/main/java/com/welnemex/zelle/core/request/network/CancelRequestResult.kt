/*
 * Outcome of canceling a request: Success carries a Request; Error and HandledError carry nothing.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.request.model.Request

sealed class CancelRequestResult {
    data class Success (val request: Request) : CancelRequestResult()
    object Error : CancelRequestResult()
    object HandledError : CancelRequestResult()
}
