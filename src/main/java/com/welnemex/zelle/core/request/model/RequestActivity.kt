/*
 * Pairs a request with the RequestParty value that applies to it.
 */
package com.welnemex.zelle.core.request.model

data class RequestActivity(
    val party: RequestParty,
    val request: Request
)
