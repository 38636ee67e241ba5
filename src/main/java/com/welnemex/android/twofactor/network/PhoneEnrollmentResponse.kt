/*
 * Serializable model wrapping exactly one NetworkTwoFactorEnrolledMethod in its enrollment
 * property.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneEnrollmentResponse(
    val enrollment: NetworkTwoFactorEnrolledMethod
)
