package com.welnemex.grip.institutionlocation

import com.welnemex.android.institution.model.InstitutionId

/**
 * Defaults describe the state before the first load: loading is flagged true, lists are empty and
 * nothing is highlighted.
 */
data class InstitutionLocationsData(
    val isLoadingFirstTime: Boolean = true,
    val branches: List<InstitutionLocationClusterItem> = listOf(),
    val atms: List<InstitutionLocationClusterItem> = listOf(),
    val primaryInstitutionId: InstitutionId? = null,
    val highlightedLocation: InstitutionLocationClusterItem? = null,

    //used to track if a request is currently being made to getInstitutionLocations
    val isFetchingData: Boolean = false
)
