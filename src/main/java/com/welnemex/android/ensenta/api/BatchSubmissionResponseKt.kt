/*
 * Maps the raw batch submission reply onto its domain result, turning the amount, status and date
 * strings into typed values.
 */
@file:JvmName("BatchSubmissionResponseKt")

package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.BatchSubmissionResult
import com.welnemex.android.utils.datetime.toInstant
import java.math.BigDecimal

/**
 * A non-numeric amount makes BigDecimal throw NumberFormatException, which fails the whole
 * conversion.
 */
public fun BatchSubmissionResponse.toDomain(): BatchSubmissionResult =
  BatchSubmissionResult(
    numberOfChecks = numberOfChecks,
    currentAmount = BigDecimal(currentAmount),
    status = status.toDepositStatus(),
    receiptNumber = receiptNumber,
    maskedAccountNumber = maskedAccountNumber,
    submissionDate = transactionDate.toInstant(),
    note = note,
  )
