/*
 * Marker objects tagging a cluster item as branch, ATM or place.
 */
package com.welnemex.grip.institutionlocation

sealed interface InstitutionLocationTypeClusterItem {
    object Branch : InstitutionLocationTypeClusterItem

    object Atm : InstitutionLocationTypeClusterItem

    object PlaceLocation : InstitutionLocationTypeClusterItem
}
