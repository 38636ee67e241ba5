/*
 * Models one two-factor method record for kotlinx.serialization, holding its email, phone, device
 * and credential details.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

/**
 * Only authMethod lacks a default, so decoding fails when it is absent, while any other missing
 * field becomes null.
 */
@Serializable
data class NetworkTwoFactorEnrolledMethod(
    val enrollmentId: String? = null,
    val createdOn: String? = null,
    val email: String? = null,
    val confirmed: Boolean? = null,
    val authMethod: String,
    val countryCode: String? = null,
    val phone: String? = null,
    val nickname: String? = null,
    val validDeliveryMethods: List<String>? = null,
    val credentials: List<NetworkSymantecCredential>? = null,
    val registered: Boolean? = null,
    val userId: String? = null,
    val institutionId: String? = null,
    val devices: List<String>? = null,
    val phoneNumber: String? = null,
)
