/*
 * Result of a successful batch initiation: a message and a confirmation number that may be absent.
 */
package com.welnemex.android.ach.usecase

import arrow.core.Option

data class SuccessfulBatchInitiation(
    val message: String,
    val confirmationNumber: Option<String>
)
