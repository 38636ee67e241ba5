/*
 * Serializable model carrying a phone number and its country code as separate plain strings.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneEnrollmentRequest(
    val phoneNumber: String,
    val countryCode: String
)
