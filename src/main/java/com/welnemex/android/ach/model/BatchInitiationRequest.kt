/*
 * Options for initiating a batch; effectiveDate is a Joda-Time LocalDate, and offsetAccount may be
 * null.
 */
package com.welnemex.android.ach.model

import org.joda.time.LocalDate

data class BatchInitiationRequest(
    val resetAmountToZero: Boolean,
    val effectiveDate: LocalDate,
    val offsetAccount: AchOffsetAccount?
)
