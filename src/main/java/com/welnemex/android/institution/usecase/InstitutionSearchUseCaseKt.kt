/*
 * Defines the fixed YOUR_FI institution that the search use case may prepend, and maps the network
 * search result to the results event.
 */
@file:JvmName("InstitutionSearchUseCaseKt")

package com.welnemex.android.institution.usecase

import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.InstitutionSearchResult
import com.welnemex.android.institution.network.toDomain

internal val YOUR_FI = Institution(
    id = InstitutionId("8eac4943-acd6-40d6-b9a0-ecba52bc35ef"),
    name = "Your FI"
)

/**
 * A null institutions list maps to an empty list in the event instead of failing.
 */
internal fun InstitutionSearchResult.toDomain(): InstitutionSearchResultsReceivedEvent =
    InstitutionSearchResultsReceivedEvent(
        institutions = institutions.orEmpty().map { it.toDomain() }
    )
