/*
 * Maps a serialized deposit and its items into the domain deposit, and turns status strings into
 * DepositStatus values.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositStatus
import com.welnemex.android.utils.datetime.toInstant

/**
 * Every item gets the same base URL, user and header, and a null item list becomes an empty one;
 * amounts go through toBigDecimal, which throws on a malformed number.
 */
fun Deposit.toDomain(baseUrl: String, userId: String, header: Pair<String, String>) =
    com.welnemex.android.ensenta.model.Deposit(
        id = DepositId(id = id),
        maskedAccountNumber = maskedAccountNumber,
        receiptNumber = receiptNumber,
        status = status.toDepositStatus(),
        submittedAmount = submittedAmount.toBigDecimal(),
        adjustmentAmount = adjustmentAmount.toBigDecimal(),
        currentAmount = currentAmount.toBigDecimal(),
        numberOfChecks = numberOfChecks,
        createdAtDateTime = createdAt.toInstant(),
        lastStatusDateTime = lastStatusDateTime.toInstant(),
        note = note,
        depositItems =
            depositItems?.map { it.toDomain(baseUrl, DepositId(id), userId, header) }.orEmpty()
    )

/**
 * Matching is exact and case-sensitive, so "approved" or any other unlisted string throws
 * IllegalArgumentException naming the value instead of falling back to a default status.
 */
fun String.toDepositStatus(): DepositStatus =
    when (val status = this) {
        "Submitted" -> DepositStatus.Submitted
        "Rejected" -> DepositStatus.Rejected
        "Split" -> DepositStatus.Split
        "Approved" -> DepositStatus.Approved
        else -> throw IllegalArgumentException("Unexpected status: $status")
    }
