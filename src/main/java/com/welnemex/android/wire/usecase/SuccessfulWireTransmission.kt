/*
 * Success data for a transmission, where the confirmation number may be absent.
 */
package com.welnemex.android.wire.usecase

import arrow.core.Option

data class SuccessfulWireTransmission(
    val message: String,
    val confirmationNumber: Option<String>
)
