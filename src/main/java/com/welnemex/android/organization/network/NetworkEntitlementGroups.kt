package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

/**
 * Wrapper matching the JSON object that holds the entitlementGroups array.
 */
@Serializable
data class NetworkEntitlementGroups(
    val entitlementGroups: List<NetworkEntitlementGroup>
)
