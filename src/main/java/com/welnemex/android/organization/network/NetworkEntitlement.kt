/*
 * Holds one serializable entitlement; its value stays a raw JsonElement, so any JSON shape decodes
 * and callers must interpret it.
 */
package com.welnemex.android.organization.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class NetworkEntitlement(
    val entitlementId: String,
    val name: String,
    val isEditable: Boolean,
    val description: String,
    val type: String,
    val value: JsonElement,
)
