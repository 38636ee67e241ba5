/*
 * Serializable wrapper holding one enrolled two-factor method under the "enrollment" key.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
class NetworkSymantecEnrollmentResponse(
    val enrollment: NetworkTwoFactorEnrolledMethod
)
