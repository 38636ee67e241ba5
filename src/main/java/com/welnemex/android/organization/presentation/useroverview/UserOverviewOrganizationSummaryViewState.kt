/*
 * Models the organization summary section as loading, loaded with a non-null summary, or failed to
 * load.
 */
package com.welnemex.android.organization.presentation.useroverview

import com.welnemex.android.organization.model.OrganizationSummary

sealed class UserOverviewOrganizationSummaryViewState {

    object Loading : UserOverviewOrganizationSummaryViewState()

    data class Loaded(val summary: OrganizationSummary) : UserOverviewOrganizationSummaryViewState()

    object FailedToLoad : UserOverviewOrganizationSummaryViewState()

}
