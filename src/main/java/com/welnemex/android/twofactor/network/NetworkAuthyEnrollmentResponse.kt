/*
 * Serializable response model that wraps one enrolled two-factor method in its enrollment
 * property.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAuthyEnrollmentResponse(val enrollment: NetworkTwoFactorEnrolledMethod)
