/*
 * Named group of entitlements with an icon string and an integer order.
 */
package com.welnemex.android.organization.model

data class EntitlementGroup(
    val name: String,
    val icon: String,
    val order: Int,
    val entitlements: List<Entitlement>,
)
