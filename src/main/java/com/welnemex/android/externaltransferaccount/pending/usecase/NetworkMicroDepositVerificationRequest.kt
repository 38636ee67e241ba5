/*
 * Holds the two micro-deposit amounts, as strings, for a verification request.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

data class NetworkMicroDepositVerificationRequest(
    val amount1: String,
    val amount2: String,
)
