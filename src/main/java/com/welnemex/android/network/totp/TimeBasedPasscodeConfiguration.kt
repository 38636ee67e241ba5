/*
 * Pairs a TOTP secret with the step length that divides millisecond timestamps.
 */
package com.welnemex.android.network.totp

data class TimeBasedPasscodeConfiguration
constructor(val secret: String, val interval: Long)
