/*
 * Serializable search response; the institution list becomes null if the field is missing.
 */
package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

@Serializable
data class InstitutionSearchResult (val institutions: List<NetworkInstitution>? = null)
