/*
 * Pairs the possibly absent user with the summary section state for rendering.
 */
package com.welnemex.android.organization.presentation.useroverview

import com.welnemex.android.organization.model.OrganizationUser

data class UserOverviewViewState(
    val user: OrganizationUser?,
    val organizationSummaryViewState: UserOverviewOrganizationSummaryViewState,
)
