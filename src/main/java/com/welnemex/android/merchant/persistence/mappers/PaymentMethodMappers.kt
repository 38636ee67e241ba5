/*
 * Maps payment method to and from integer storage codes through one shared table. Example: EMAIL
 * writes as 3, and 0 reads back as UNKNOWN.
 */
package com.welnemex.android.merchant.persistence.mappers

import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain

private val paymentMethodMapping = mapOf(0 to PaymentMethod.UNKNOWN, 1 to PaymentMethod.ELECTRONIC, 2 to PaymentMethod.CHECK, 3 to PaymentMethod.EMAIL)

fun Int.toPaymentMethod() = paymentMethodMapping.toDomain(this)
fun PaymentMethod.toDatabase() = paymentMethodMapping.toDatabase(this)
