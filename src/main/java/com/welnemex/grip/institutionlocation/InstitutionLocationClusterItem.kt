/*
 * Adapts institution branches, ATMs and Google Places results into one map cluster item type. The
 * two toClusterItem extensions convert each source model by copying its fields and mapping its
 * kind to a type value. The ClusterItem overrides then give the clustering library the position
 * and name.
 */
package com.welnemex.grip.institutionlocation

import com.welnemex.android.institution.model.InstitutionLocation
import com.welnemex.android.institution.model.InstitutionLocationType
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.maps.android.clustering.ClusterItem

data class InstitutionLocationClusterItem(
    val id: String,
    val latLng: LatLng,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phone: String?,
    val name: String?,
    val description: String?,
    val imageId: String?,
    val type: InstitutionLocationTypeClusterItem
) : ClusterItem {
    companion object {
        /**
         * Source enum values map one to one: BRANCH to Branch, ATM to Atm.
         */
        fun InstitutionLocation.toClusterItem() =
            InstitutionLocationClusterItem(
                id = id,
                latLng = LatLng(lat, lon),
                address = address,
                city = city,
                state = state,
                zip = zip,
                phone = phone,
                name = name,
                description = description,
                imageId = imageId,
                type = when (type) {
                    InstitutionLocationType.BRANCH -> InstitutionLocationTypeClusterItem.Branch
                    InstitutionLocationType.ATM -> InstitutionLocationTypeClusterItem.Atm
                }
            )

        private const val PLACE_ID = "123456789"
        /**
         * A Place has fewer fields, so city, state, zip, description and imageId become empty
         * strings. A missing id falls back to PLACE_ID, so every such place shares one id, and a
         * null latLng throws NullPointerException.
         */
        fun Place.toClusterItem() =
            InstitutionLocationClusterItem(
                id = id ?: PLACE_ID,
                latLng = latLng!!,
                address = address,
                city = "",
                state = "",
                zip = "",
                phone = phoneNumber,
                name = name,
                description = "",
                imageId = "",
                type = InstitutionLocationTypeClusterItem.PlaceLocation
            )
    }

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String? {
        return name
    }

    /**
     * title resolves to getTitle, so the snippet repeats the name.
     */
    override fun getSnippet(): String? {
        return title
    }
}
