/*
 * Holds the institution list from a successful institution search.
 */
package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.Institution

data class InstitutionSearchResultsReceivedEvent(
    val institutions: List<Institution>
)
