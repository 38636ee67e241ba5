/*
 * Builds the request body for a payment update. It unwraps the payee and account ids to their raw
 * values, sends the amount as a plain decimal string and reuses the schedule mapper.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.NetworkPaymentUpdatesRequest
import com.welnemex.android.payment.network.NetworkRushPayeeAddress

/**
 * toPlainString keeps the amount out of exponent form: a BigDecimal of 1E+3 is sent as "1000", not "1E+3".
 */
fun PaymentUpdates.toNetwork(): NetworkPaymentUpdatesRequest {
    return NetworkPaymentUpdatesRequest(
        payeeId = payeeId.id,
        payableFromAccountId = payableFromAccountId.id,
        amount = amount.toPlainString(),
        schedule = schedule.toNetwork(),
        memo = memo,
        comment = comment,
        rushAddress = rushAddress?.toNetwork(),
        allowDuplicate = allowDuplicate,
    )
}

/**
 * Renames streetAddress1 to the request's streetAddress field. A null rush address is not passed
 * here and stays null in the request.
 */
private fun PayeeAddress.toNetwork(): NetworkRushPayeeAddress {
    return NetworkRushPayeeAddress(
        streetAddress = streetAddress1,
        streetAddress2 = streetAddress2,
        city = city,
        state = state,
        zip = zip,
    )
}
