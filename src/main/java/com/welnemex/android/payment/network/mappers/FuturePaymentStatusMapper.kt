/*
 * Turns a future payment status string into the enum; null or anything but the three listed values
 * becomes NOT_RECOGNIZED_BY_CLIENT.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.FuturePaymentStatus

internal fun String?.toFuturePaymentStatus(): FuturePaymentStatus =
    when (this) {
        "Skipped" -> FuturePaymentStatus.SKIPPED
        "Pending" -> FuturePaymentStatus.PENDING
        "Scheduled" -> FuturePaymentStatus.SCHEDULED
        else -> FuturePaymentStatus.NOT_RECOGNIZED_BY_CLIENT
    }
