/*
 * Serializable network form of an organization summary: only the id and name are required, and
 * optional keys that are missing decode to their null defaults.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkOrganizationSummary(
    public val organizationId: String,
    public val organizationName: String,
    public val email: String? = null,
    public val address: NetworkOrganizationAddress? = null,
    public val phone: String? = null,
    public val branch: String? = null,
    public val customerDescription: String? = null,
)
