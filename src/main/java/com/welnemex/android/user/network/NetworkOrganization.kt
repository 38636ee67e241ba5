/*
 * Serializable wire form of an organization membership, with every field a plain string, plus a
 * mapping to the domain Organization.
 */
package com.welnemex.android.user.network

import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.OrganizationId
import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkOrganization(
    val organizationId: String,
    val adminLevel: String,
    val status: String,
)

/**
 * Wraps the raw id in OrganizationId and converts the admin level and status strings through their
 * extension converters.
 */
internal fun NetworkOrganization.toDomain(): Organization =
    Organization(
        OrganizationId(organizationId),
        adminLevel.toAdminLevel(),
        status.toOrganizationUserStatus(),
    )
