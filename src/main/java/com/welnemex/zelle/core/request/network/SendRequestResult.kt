/*
 * Closed set of outcomes for sending a request: one Success carrying a confirmation RequestId plus
 * eight stateless singleton cases, so a when over it can be exhaustive without else.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.request.model.RequestId

sealed class SendRequestResult {
    data class Success(val confirmationId: RequestId) : SendRequestResult()
    object Blacklisted : SendRequestResult()
    object RestrictedToken : SendRequestResult()
    object RestrictedRecipient : SendRequestResult()
    object TransactionProhibited: SendRequestResult()
    object UnrecoverableError : SendRequestResult()
    object ServiceUnavailable : SendRequestResult()
    object Error : SendRequestResult()
    object HandledError : SendRequestResult()
}
