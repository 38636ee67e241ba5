/*
 * States of the organization summary section; only Loaded carries data, and the rest are
 * singletons that callers tell apart by type.
 */
package com.welnemex.android.settings.presentation.coreuserprofile

import com.welnemex.android.organization.model.OrganizationSummary

sealed class OrganizationSummaryViewState {
    object CheckingOrganizationId : OrganizationSummaryViewState()
    object NotAvailable : OrganizationSummaryViewState()
    object Loading : OrganizationSummaryViewState()
    data class Loaded(val organizationSummary: OrganizationSummary) : OrganizationSummaryViewState()
    object FailedToLoad : OrganizationSummaryViewState()
}
