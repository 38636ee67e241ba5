/*
 * Translates payment partner statuses between wire strings and the PaymentPartnerStatus enum in
 * both directions. Reading turns null and any unlisted string into NONE, and writing turns NONE
 * into null. As a result, every status round-trips to itself and every listed string round-trips
 * to the same string.
 */
package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentPartnerStatus

/**
 * Matching is exact and case sensitive, so "paid" in lower case hits no branch and maps to NONE
 * rather than PAID.
 */
internal fun String?.toPaymentPartnerStatus(): PaymentPartnerStatus =
    when (this) {
        "PaymentApprovalRequired" -> PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED
        "Cancelled" -> PaymentPartnerStatus.CANCELLED
        "PendingSkip" -> PaymentPartnerStatus.PENDING_SKIP
        "Settled" -> PaymentPartnerStatus.SETTLED
        "Refunded" -> PaymentPartnerStatus.REFUNDED
        "PaymentApproved" -> PaymentPartnerStatus.PAYMENT_APPROVED
        "Skipped" -> PaymentPartnerStatus.SKIPPED
        "Returned" -> PaymentPartnerStatus.RETURNED
        "Stopped" -> PaymentPartnerStatus.STOPPED
        "Paid" -> PaymentPartnerStatus.PAID
        "Resubmitted" -> PaymentPartnerStatus.RESUBMITTED
        "Processed" -> PaymentPartnerStatus.PROCESSED
        "Pending" -> PaymentPartnerStatus.PENDING
        "Unknown" -> PaymentPartnerStatus.UNKNOWN
        "Scheduled" -> PaymentPartnerStatus.SCHEDULED
        else -> PaymentPartnerStatus.NONE
    }

/**
 * The when is an exhaustive expression over the enum, so adding a status without a branch here
 * fails to compile.
 */
internal fun PaymentPartnerStatus.toNetwork(): String? =
    when (this) {
        PaymentPartnerStatus.SCHEDULED -> "Scheduled"
        PaymentPartnerStatus.PENDING -> "Pending"
        PaymentPartnerStatus.PROCESSED -> "Processed"
        PaymentPartnerStatus.PAID -> "Paid"
        PaymentPartnerStatus.STOPPED -> "Stopped"
        PaymentPartnerStatus.CANCELLED -> "Cancelled"
        PaymentPartnerStatus.RETURNED -> "Returned"
        PaymentPartnerStatus.REFUNDED -> "Refunded"
        PaymentPartnerStatus.RESUBMITTED -> "Resubmitted"
        PaymentPartnerStatus.SETTLED -> "Settled"
        PaymentPartnerStatus.PENDING_SKIP -> "PendingSkip"
        PaymentPartnerStatus.SKIPPED -> "Skipped"
        PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED -> "PaymentApprovalRequired"
        PaymentPartnerStatus.PAYMENT_APPROVED -> "PaymentApproved"
        PaymentPartnerStatus.UNKNOWN -> "Unknown"
        // NONE has no wire string, so it maps to null, which the reader above turns back into
        // NONE.
        PaymentPartnerStatus.NONE -> null
    }
