package com.welnemex.android.institution.model

/**
 * Data class, so two InstitutionLinkIds are equal when their ids match.
 */
data class InstitutionLinkId(val id: String)
