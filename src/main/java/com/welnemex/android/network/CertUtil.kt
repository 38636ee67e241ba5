/*
 * Holds certificate-pinning constants: wildcard patterns for two host domains, a pin that is meant
 * to never match, and the array of pins accepted as valid.
 */
package com.welnemex.android.network

object CertUtil {
    const val PATTERN = "*.bankapp.example"

    const val INTERNAL_PATTERN = "*.bankapp-internal.example"

    /**
     * A pin that matches no real certificate.
     */
    const val BROKEN_SHA256 = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="

    private const val UAT = "sha256/JRaveNYROa1hTdSm0opGKLDyUj8v7tJvfYKF0SDE2Vs="
    private const val PROD = "sha256/JRaveNYROa1hTdSm0opGKLDyUj8v7tJvfYKF0SDE2Vs="
    val ALL_VALID_PINS = arrayOf(UAT, PROD)
}
