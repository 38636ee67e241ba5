/*
 * Immutable screen state for entitlements: loading and failure flags plus the loaded groups.
 */
package com.welnemex.android.organization.presentation.entitlement

import com.welnemex.android.organization.model.EntitlementGroup

internal data class OrganizationEntitlementsViewState(
    val isLoading: Boolean,
    val failedToLoad: Boolean,
    val entitlements: List<EntitlementGroup>,
)
