/*
 * One history entry: a status, its description, a calendar date with no time of day, and an
 * optional note.
 */
package com.welnemex.zelle.core.payment.model

import java.time.LocalDate

data class PaymentHistoryItem(
    val status: PaymentStatus,
    val description: String,
    val date: LocalDate,
    val note: String?,
)
