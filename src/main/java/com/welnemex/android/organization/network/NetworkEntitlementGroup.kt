/*
 * Serializable group of NetworkEntitlement entries with a name, icon and order, decoded together
 * as one nested JSON object.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEntitlementGroup(
    val name: String,
    val icon: String,
    val order: Int,
    val entitlements: List<NetworkEntitlement>,
)
