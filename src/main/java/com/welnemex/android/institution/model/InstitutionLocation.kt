/*
 * Holds one branch or ATM site: coordinates are always present, while the address, contact and
 * display fields may each be null.
 */
package com.welnemex.android.institution.model

data class InstitutionLocation(
    @JvmField val id: String,
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val address: String?,
    @JvmField val city: String?,
    @JvmField val state: String?,
    @JvmField val zip: String?,
    @JvmField val phone: String?,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val imageId: String?,
    @JvmField val type: InstitutionLocationType,
)
