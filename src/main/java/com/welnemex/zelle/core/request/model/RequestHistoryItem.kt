/*
 * One history entry: a status, a text, a date without time and an optional note.
 */
package com.welnemex.zelle.core.request.model

import java.time.LocalDate

data class RequestHistoryItem(
    val status: RequestStatus,
    val description: String,
    val date: LocalDate,
    val note: String?
)
