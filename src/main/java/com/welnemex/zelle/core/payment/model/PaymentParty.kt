/*
 * Four cases: SENDER, RECIPIENT, BOTH and NONE, used as the party field of PaymentActivity and
 * PaymentDetail.
 */
package com.welnemex.zelle.core.payment.model

enum class PaymentParty {
    SENDER,
    RECIPIENT,
    BOTH,
    NONE,
}
