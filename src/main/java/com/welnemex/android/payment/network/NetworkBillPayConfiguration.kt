/*
 * Holds enrollment flags and a status string, serializable with kotlinx.serialization for encoding
 * and decoding.
 */
package com.welnemex.android.payment.network

import kotlinx.serialization.Serializable

@Serializable data class NetworkBillPayConfiguration(
    val enrolled: Boolean,
    val enrollmentStatus: String,
    val ssoRequiredPostEnrollment: Boolean
)
