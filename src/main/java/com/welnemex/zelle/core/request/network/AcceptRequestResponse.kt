/*
 * Result of accepting a request, holding the confirmation id as a PaymentId.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.payment.model.PaymentId

data class AcceptRequestResponse(
    val confirmationId: PaymentId
)
