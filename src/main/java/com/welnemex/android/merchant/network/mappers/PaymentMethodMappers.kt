/*
 * Converts payment method between network strings and the enum. Null or unmatched strings, such as
 * "check" in lower case, read as UNKNOWN.
 */
package com.welnemex.android.merchant.network.mappers

import com.welnemex.android.merchant.model.PaymentMethod

fun String?.toPaymentMethod() = when(this) {
    "Electronic" -> PaymentMethod.ELECTRONIC
    "Check" -> PaymentMethod.CHECK
    "Email" -> PaymentMethod.EMAIL
    else -> PaymentMethod.UNKNOWN
}

fun PaymentMethod.toNetwork() = when (this) {
    // UNKNOWN has no network form, so writing it throws.
    PaymentMethod.UNKNOWN -> throw IllegalStateException("payment method missing")
    PaymentMethod.ELECTRONIC -> "Electronic"
    PaymentMethod.CHECK -> "Check"
    PaymentMethod.EMAIL -> "Email"
}
