package com.welnemex.grip.institutionlocation

import android.content.Context
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Renderer class which determines how markers or clusters are drawn on the map
 */
class InstitutionLocationRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<InstitutionLocationClusterItem>)
    : DefaultClusterRenderer<InstitutionLocationClusterItem>(context, map, clusterManager) {

    private val primaryColor: Int = context.getColorIntFromAttr(R.attr.primary_theme_background_color)
    private val secondaryColor: Int = context.getColorIntFromAttr(R.attr.secondary_theme_background_color)
    private val toastColor: Int = context.getColorIntFromAttr(R.attr.toast_background_color)

    init {
        // Groups of fewer than three items are drawn as separate markers instead of a cluster.
        minClusterSize = 3
    }

    /**
     * The ranges overlap at 20 and the first match wins, so 0–20 is primary, 21–100 secondary,
     * above 100 toast.
     */
    override fun getColor(clusterSize: Int) =
        when (clusterSize) {
            in 0..20 -> primaryColor
            in 20..100 -> secondaryColor
            else -> toastColor
        }

    /**
     * Each single marker takes its position and title from the item and its hue from the item's
     * type.
     */
    override fun onBeforeClusterItemRendered(item: InstitutionLocationClusterItem, markerOptions: MarkerOptions) {
        markerOptions.title(item.name)
            .position(item.latLng)
            .icon(
                when (item.type) {
                    InstitutionLocationTypeClusterItem.Atm -> BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
                    InstitutionLocationTypeClusterItem.Branch -> BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)
                    InstitutionLocationTypeClusterItem.PlaceLocation -> BitmapDescriptorFactory.defaultMarker()
                }
            )
    }

    override fun onClusterItemRendered(clusterItem: InstitutionLocationClusterItem, marker: Marker) {
        // Keeps the item on the marker so code holding only the Marker can get the item back.
        marker.tag = clusterItem
    }
}
