/*
 * A single entitlement with name, description, editability flag and typed value.
 */
package com.welnemex.android.organization.model

data class Entitlement(
    val id: EntitlementId,
    val name: String,
    val isEditable: Boolean,
    val description: String,
    val type: EntitlementType,
)
