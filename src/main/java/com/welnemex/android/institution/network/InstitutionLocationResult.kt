/*
 * Holds the branch and ATM lists from a location lookup, decoded with kotlinx.serialization.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

@Serializable
internal data class InstitutionLocationResult(
    val branches: List<NetworkInstitutionLocation>,
    val atms: List<NetworkInstitutionLocation>
)
