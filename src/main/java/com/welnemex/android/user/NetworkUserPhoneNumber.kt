/*
 * Serializable wire form of a labelled phone number, with both string fields required and
 * non-null.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserPhoneNumber(
    val label: String,
    val phoneNumber: String
)
