/*
 * Copies the payments configuration into the domain, converting the date and fund models through
 * their own mappers and passing both recurring-payment flags through unchanged.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentsConfiguration
import com.welnemex.android.payment.network.NetworkPaymentsConfiguration

fun NetworkPaymentsConfiguration.toDomain(): PaymentsConfiguration {
    return PaymentsConfiguration(
        dateModel = dateModel.toDateModel(),
        fundModel = fundModel.toFundModel(),
        addRecurring = addRecurring,
        manageRecurring = manageRecurring,
    )
}
