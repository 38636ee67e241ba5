/*
 * Serializable payload that carries a single email address for two-factor email enrollment.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailEnrollmentRequest(val email: String)
