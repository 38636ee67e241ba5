/*
 * Converts the network organization summary into the domain model, wrapping the raw id string in
 * OrganizationId and passing the other fields through unchanged.
 */
@file:JvmName("NetworkOrganizationSummaryKt")

package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationAddress
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.user.model.OrganizationId

public fun NetworkOrganizationSummary.toDomain(): OrganizationSummary =
    OrganizationSummary(
        id = OrganizationId(organizationId),
        name = organizationName,
        email = email,
        address = address?.let {
            // Reached only for a non-null network address, so a missing address stays null; each
            // address field is copied one-to-one.
            OrganizationAddress(
                streetAddress1 = it.streetAddress1,
                streetAddress2 = it.streetAddress2,
                city = it.city,
                state = it.state,
                zip = it.zip,
            )
        },
        phone = phone,
        branch = branch,
        customerDescription = customerDescription,
    )
