/*
 * Carries one request's two parties, its amount and status as strings, a timestamp, and an
 * optional note and expiration date.
 */
package com.welnemex.zelle.core.request.network

data class NetworkRequest(
    val confirmationId: String,
    val requestor: NetworkRequestRequestor,
    val responder: NetworkRequestResponder,
    val amount: String,
    val requestStatus: String,
    val note: String?,
    val dateTime: String,
    val expirationDate: String?
)
