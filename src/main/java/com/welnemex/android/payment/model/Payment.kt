/*
 * Bundles one payment's account, payee, amount, processing and arrival dates, schedule, method and
 * status into an immutable value.
 */
package com.welnemex.android.payment.model

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.payee.model.PayeeId
import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * Data-class equality uses BigDecimal.equals, so amounts of 1.0 and 1.00 compare unequal; fee,
 * memo and comment may be null.
 */
data class Payment(
  val id: PaymentId,
  val accountId: AccountId,
  val payeeId: PayeeId,
  val amount: BigDecimal,
  val processDate: LocalDate,
  val estimatedArrival: LocalDate,
  val schedule: PaymentSchedule,
  val fee: BigDecimal?,
  val memo: String?,
  val comment: String?,
  val paymentMethod: PaymentMethod,
  val status: PaymentPartnerStatus,
)
