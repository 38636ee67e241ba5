/*
 * Describes an organization; only the id and name are required, and every other field, including
 * the address, may be null.
 */
package com.welnemex.android.organization.model

import com.welnemex.android.user.model.OrganizationId

data class OrganizationSummary(
    val id: OrganizationId,
    val name: String,
    val email: String?,
    val address: OrganizationAddress?,
    val phone: String?,
    val branch: String?,
    val customerDescription: String?,
)
