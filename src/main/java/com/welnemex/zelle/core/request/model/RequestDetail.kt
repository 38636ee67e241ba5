/*
 * A request with its party plus a list of history entries.
 */
package com.welnemex.zelle.core.request.model

data class RequestDetail(
    val party: RequestParty,
    val request: Request,
    val history: List<RequestHistoryItem>
)
