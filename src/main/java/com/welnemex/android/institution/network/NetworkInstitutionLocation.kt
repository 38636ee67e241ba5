package com.welnemex.android.institution.network

import kotlinx.serialization.Serializable

/**
 * A branch or ATM as the locations API returns it. Only the id is required; every other field
 * decodes to null when absent.
 */
@Serializable
internal data class NetworkInstitutionLocation(
    val id: String,
    val lat: Double? = null,
    val long: Double? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val phone: String? = null,
    val name: String? = null,
    val description: String? = null,
    val imageId: String? = null,
)
