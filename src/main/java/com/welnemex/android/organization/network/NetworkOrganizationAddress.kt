/*
 * Serializable organization address. Only the second street line may be omitted, and it defaults
 * to null.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOrganizationAddress(
    val streetAddress1: String,
    val streetAddress2: String? = null,
    val city: String,
    val state: String,
    val zip: String
)
