package com.welnemex.android.user.model

/**
 * Data class, so two OrganizationIds are equal when their ids match.
 */
data class OrganizationId(val id: String)
