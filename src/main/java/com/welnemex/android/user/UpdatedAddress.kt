/*
 * Serializable address in which only the second street line may be null or absent.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdatedAddress(
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val state: String,
    val zip: String
)
