/*
 * Serializable wire form of an institution EULA, where the date is an optional string that
 * defaults to null.
 */
package com.welnemex.android.useragreement.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkInstitutionEula(
    val id: String,
    val text: String,
    val date: String? = null,
)
