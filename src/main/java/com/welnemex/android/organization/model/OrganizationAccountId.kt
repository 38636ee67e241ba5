package com.welnemex.android.organization.model

/**
 * Data class, so two OrganizationAccountIds are equal when their ids match.
 */
data class OrganizationAccountId(val id: String)
