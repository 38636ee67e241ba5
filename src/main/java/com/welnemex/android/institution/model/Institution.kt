package com.welnemex.android.institution.model

/**
 * An institution as listed in search results and on accounts: its id and display name.
 */
data class Institution(
    val id: InstitutionId,
    val name: String,
)
