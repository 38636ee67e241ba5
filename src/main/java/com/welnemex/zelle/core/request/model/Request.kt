/*
 * Holds one request: its requestor, its responder, a BigDecimal amount, a status, and an optional
 * note and expiry.
 */
package com.welnemex.zelle.core.request.model

import java.math.BigDecimal

data class Request(
    val confirmationId: RequestId,
    val requestor: RequestRequestor,
    val responder: RequestResponder,
    val amount: BigDecimal,
    val requestStatus: RequestStatus,
    val note: String?,
    val dateTime: Long,
    val expirationDate: Long?
)
