/*
 * Serializable wrapper whose single enrollment field holds the enrolled two-factor method.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailEnrollmentResponse(val enrollment: NetworkTwoFactorEnrolledMethod)
