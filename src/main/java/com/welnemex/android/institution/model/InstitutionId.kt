package com.welnemex.android.institution.model

/**
 * Data class, so two InstitutionIds are equal when their ids match.
 */
data class InstitutionId(val id: String)
