/*
 * Converts delivery options to and from exact upper-case network strings; unknown strings read as
 * null.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.DeliveryOption

fun String.toDeliveryOption(): DeliveryOption? {
    return when (this) {
        "SMS" -> DeliveryOption.SMS
        "PUSH" -> DeliveryOption.PUSH
        "EMAIL" -> DeliveryOption.EMAIL
        else -> null
    }
}

/**
 * Exhaustive when, so a new option fails to compile until mapped.
 */
fun DeliveryOption.toNetwork(): String {
    return when (this) {
        DeliveryOption.PUSH -> "PUSH"
        DeliveryOption.EMAIL -> "EMAIL"
        DeliveryOption.SMS -> "SMS"
    }
}
