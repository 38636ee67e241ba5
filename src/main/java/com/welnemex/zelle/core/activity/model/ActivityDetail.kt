/*
 * Models an activity detail as exactly one of a payment detail or a request detail, with one
 * wrapping function for each.
 */
package com.welnemex.zelle.core.activity.model

import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.second

import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.request.model.RequestDetail

/**
 * Payment is the first alternative and request the second, the same order ActivityId uses.
 */
typealias ActivityDetail = Coproduct2<PaymentDetail, RequestDetail>

fun PaymentDetail.toActivityDetail(): ActivityDetail {
    return this.first()
}

fun RequestDetail.toActivityDetail(): ActivityDetail {
    return this.second()
}
