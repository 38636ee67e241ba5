/*
 * Serializable payload of contact details and delivery method for enrolling in Authy.
 */
package com.welnemex.android.multiauth.twofactor.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthyEnrollmentRequest(val email: String, val phoneNumber: String, val countryCode: String, val deliveryMethod: String)
