/*
 * Serializable organization user record for network payloads; email and alias fall back to null
 * when absent from decoded input.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOrganizationUser(
    val name: String,
    val id: String,
    val adminLevel: String,
    val status: String,
    val email: String? = null,
    val alias: String? = null,
)
