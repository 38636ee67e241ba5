/*
 * Describes when a recurring payment ends: after a count of occurrences, on a fixed date, or
 * never.
 */
package com.welnemex.android.payment.model

import org.joda.time.LocalDate

sealed class PaymentExpiration {
  data class Occurrences(val occurrences: Int) : PaymentExpiration()
  data class ExpirationDate(val expirationDate: LocalDate) : PaymentExpiration()
  object Infinite : PaymentExpiration()
}
