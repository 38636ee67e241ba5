/*
 * Serializable network form of an institution, with a required id and name.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInstitution(
    val id: String,
    val name: String,
)
