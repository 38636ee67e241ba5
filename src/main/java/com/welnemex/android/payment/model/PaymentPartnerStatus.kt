/*
 * Enumerates the states a payment can carry in its status field; declaration order fixes each
 * constant's ordinal.
 */
package com.welnemex.android.payment.model

enum class PaymentPartnerStatus {
  NONE,
  SCHEDULED,
  PENDING,
  PROCESSED,
  PAID,
  STOPPED,
  CANCELLED,
  RETURNED,
  REFUNDED,
  RESUBMITTED,
  SETTLED,
  PENDING_SKIP,
  SKIPPED,
  PAYMENT_APPROVAL_REQUIRED,
  PAYMENT_APPROVED,
  UNKNOWN,
}
