/*
 * Holds host patterns and certificate pins; both patterns get every pin in ALL_VALID_PINS.
 */
package com.welnemex.conversations.common.network

object CertUtil {
    const val PATTERN = "*.conversations.example"
    const val INTERNAL_PATTERN = "*.conversations-internal.example"

    // Certificate pins in OkHttp's "sha256/<base64 digest>" format
    const val UAT = "sha256/JRaveNYROa1hTdSm0opGKLDyUj8v7tJvfYKF0SDE2Vs="
    const val PROD = "sha256/JRaveNYROa1hTdSm0opGKLDyUj8v7tJvfYKF0SDE2Vs="

    /**
     * Spread into one CertificatePinner entry per pattern.
     */
    val ALL_VALID_PINS = arrayOf(UAT, PROD)
}
