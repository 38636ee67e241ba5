/*
 * Serializable address payload for a profile update, where all five fields, including the second
 * street line, are required non-null strings.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserProfileRequestAddress(
    val streetAddress: String,
    val streetAddress2: String,
    val city: String,
    val state: String,
    val zip: String
)
