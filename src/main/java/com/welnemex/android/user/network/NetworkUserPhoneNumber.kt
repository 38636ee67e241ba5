/*
 * Serializable wire form of a user's labelled phone number.
 */
package com.welnemex.android.user.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserPhoneNumber(
    val label: String,
    val phoneNumber: String,
)
