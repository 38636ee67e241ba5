package com.welnemex.android.organization.model

/**
 * Data class, so two EntitlementIds are equal when their ids match.
 */
data class EntitlementId(val id: String)
