/*
 * Gives a payment ID string its own type so it cannot be mixed up with other strings; as an inline
 * class it is usually held as the bare String at runtime.
 */
package com.welnemex.zelle.core.payment.model

@JvmInline
value class PaymentId(val value: String)
