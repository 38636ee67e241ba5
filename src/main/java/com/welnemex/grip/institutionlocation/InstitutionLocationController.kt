/*
 * Builds the recycler list of institution locations from the two properties declared below.
 * createModels sorts by distance when a current location is known and by name otherwise. It wraps
 * each item in a model keyed by the item's id, then asks the host to scroll to the first position.
 */
package com.welnemex.grip.institutionlocation

import android.location.Location
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class InstitutionLocationController(
    private val clickListener: (InstitutionLocationClusterItem) -> Unit,
    private val scrollToFirstPosition: () -> Unit
) : RecyclerController() {

    var institutionLocations: List<InstitutionLocationClusterItem> by RebuildProperty(emptyList())
    var currentLocation: Option<Location> by RebuildProperty(None)

    override fun createModels(): List<RecyclerModel<*>> {
        val firstItems = institutionLocations
            .sortedWith(
                when (val location = currentLocation) {
                    is None -> NameComparator
                    is Some -> DistanceComparator(location.value)
                }
            )
            .map { openLocation ->
                InstitutionLocationRecyclerModel(
                    openLocation,
                    currentLocation,
                    clickListener
                )
                    .id(openLocation.id)
            }
        // Runs on every model build, before the new list is returned.
        scrollToFirstPosition()
        return firstItems
    }
}
