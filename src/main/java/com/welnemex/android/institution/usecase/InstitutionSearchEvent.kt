package com.welnemex.android.institution.usecase

/**
 * The text typed in the institution search; a blank query asks for the top institutions.
 */
data class InstitutionSearchEvent(val query: String)
