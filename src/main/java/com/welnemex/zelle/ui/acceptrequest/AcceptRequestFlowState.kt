/*
 * Immutable snapshot of an accept-request flow. Only requestId is required; the other six fields
 * are nullable and start null in the flow storage.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId

data class AcceptRequestFlowState(
    val requestId: RequestId,
    val request: Request?,
    val contact: Contact?,
    val fundingAccount: Account?,
    val note: String?,
    val notice: String?,
    val paymentId: PaymentId?
)
