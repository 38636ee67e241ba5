/*
 * Serializable reply to a batch submission, keeping amount and date as raw strings; a missing note
 * falls back to null.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
public data class BatchSubmissionResponse(
  val numberOfChecks: Int,
  val currentAmount: String,
  val status: String,
  val receiptNumber: String,
  val maskedAccountNumber: String,
  val transactionDate: String,
  val note: String? = null,
)
