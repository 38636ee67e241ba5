package com.welnemex.android.payment.model

import com.welnemex.android.payment.model.PaymentScheduleFrequency.RecurringScheduleFrequency
import com.welnemex.android.payment.model.PaymentScheduleFrequency.SingleScheduleFrequency
import org.joda.time.LocalDate

/**
 * Payments can be set up to be scheduled once or recurring.
 * A recurring payment must have an expiration, either a number of occurrences
 * or a specific date or be set to be indefinite (recur forever, never expire)
 */
sealed class PaymentSchedule {
  abstract val frequency: PaymentScheduleFrequency
  abstract val startDate: LocalDate

  data class SingleSchedule(
    override val startDate: LocalDate,
    val rushOption: RushOption,
  ) : PaymentSchedule() {
    /**
     * Always Once, so it is marked transient and left out of field-based serialization, equals and
     * copy.
     */
    @Transient
    override val frequency: SingleScheduleFrequency = SingleScheduleFrequency.Once
  }

  /**
   * Here frequency is a constructor field, so it takes part in equals, copy and serialization.
   */
  data class RecurringSchedule(
    override val frequency: RecurringScheduleFrequency,
    override val startDate: LocalDate,
    val expiration: PaymentExpiration,
    val futurePayments: List<FuturePayment>,
  ) : PaymentSchedule()
}
