/*
 * Serializable record of enrolled and supported two-factor methods, plus optional default choices.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTwoFactorEnrollments(
    val defaultAuthMethod: String? = null,
    val defaultDeliveryMethod: String? = null,
    val defaultEnrollmentId: String? = null,
    val enrolledAuthMethods: List<NetworkTwoFactorEnrolledMethod>,
    val supportedMethods: List<NetworkSupportedAuthMethod>
)
