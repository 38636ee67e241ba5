/*
 * Models an activity id as exactly one of a payment id or a request id; each extension wraps its
 * id into the matching slot.
 */
package com.welnemex.zelle.core.activity.model

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.second

import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.model.RequestId

typealias ActivityId = Coproduct2<PaymentId, RequestId>

fun PaymentId.toActivityId(): ActivityId {
    return this.first()
}

fun RequestId.toActivityId(): ActivityId {
    return this.second()
}
