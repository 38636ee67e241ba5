/*
 * Customizes how the clustering library draws location markers and clusters on the map. A
 * cluster's colour follows its size bucket through getColor. Buckets mapped to the secondary
 * colour get an icon built by this class and cached per bucket, while all other buckets use the
 * library's own icons. Single items get a marker hue by type and carry the item in the marker's
 * tag once rendered.
 */
package com.welnemex.grip.institutionlocation

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView

/**
 * Renderer class which determines how markers or clusters are drawn on the map
 */
class InstitutionLocationRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<InstitutionLocationClusterItem>)
    : DefaultClusterRenderer<InstitutionLocationClusterItem>(context, map, clusterManager) {

    /**
     * Theme colours are read once at construction, so a theme change needs a new renderer.
     */
    private val primaryColor: Int = context.getColorIntFromAttr(R.attr.primary_theme_background_color)
    private val secondaryColor: Int = context.getColorIntFromAttr(R.attr.secondary_theme_background_color)
    private val toastColor: Int = context.getColorIntFromAttr(R.attr.toast_background_color)

    /**
     * The library writes every count in its own light text, which can't be read on the light secondary fill (the
     * theme's page colour): those clusters are drawn as the library draws them (a circle in a ring, its count style),
     * with the count and the ring in the theme's text colour for that fill.
     */
    private val secondaryIcons = IconGenerator(context).apply {
        val dp = context.resources.displayMetrics.density
        val textColor = context.getColorIntFromAttr(R.attr.secondary_theme_text_color)
        // The amu_text id lets the generator's setTextAppearance find this view; the 12 dp padding
        // sets the gap between the count and the ring.
        val count = SquareTextView(context).apply { id = com.google.maps.android.R.id.amu_text; (12 * dp).toInt().let { setPadding(it, it, it, it) } }
        setContentView(count)
        setTextAppearance(com.google.maps.android.R.style.amu_ClusterIcon_TextAppearance)
        // Set after setTextAppearance, whose style would otherwise override the count's colour.
        count.setTextColor(textColor)
        // The outer oval takes the text colour and the inner oval takes the fill, inset by 3 dp,
        // which leaves a 3 dp ring.
        setBackground(LayerDrawable(arrayOf(ShapeDrawable(OvalShape()).apply { paint.color = textColor }, ShapeDrawable(OvalShape()).apply { paint.color = secondaryColor }))
            .apply { (3 * dp).toInt().let { setLayerInset(1, it, it, it, it) } })
    }
    /**
     * Bitmaps keyed by bucket, so each secondary-coloured bucket is drawn once and then reused.
     */
    private val secondaryDescriptors = HashMap<Int, BitmapDescriptor>()

    init {
        // Changes the library's threshold for drawing a group as one cluster rather than as
        // separate markers.
        minClusterSize = 3
    }

    /**
     * The ranges overlap at 20 and the first match wins: 20 gives primaryColor, 21 to 100 gives
     * secondaryColor, and anything above 100 gives toastColor.
     */
    override fun getColor(clusterSize: Int) =
        when (clusterSize) {
            in 0..20 -> primaryColor
            in 20..100 -> secondaryColor
            else -> toastColor
        }

    /**
     * Passes the bucket rather than the exact size to getColor, so all clusters in a bucket share
     * one colour; the check compares colour values.
     */
    override fun getDescriptorForCluster(cluster: Cluster<InstitutionLocationClusterItem>): BitmapDescriptor =
        getBucket(cluster).let { bucket ->
            if (getColor(bucket) != secondaryColor) super.getDescriptorForCluster(cluster)
            else secondaryDescriptors.getOrPut(bucket) { BitmapDescriptorFactory.fromBitmap(secondaryIcons.makeIcon(getClusterText(bucket))) }
        }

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
        // Stores the item on the marker so code holding only the Marker can recover its location.
        marker.tag = clusterItem
    }
}
