/*
 * Supplies the inside of a map marker's info window from whatever the highlightedLocation callback
 * returns, not from the marker passed in. One bound view is inflated at construction and refilled
 * on every call, so the window always shows the latest highlighted item. getInfoWindow returns
 * null, so the map keeps its own window frame and asks getInfoContents for the inside. Images load
 * through a delayed Glide request, and reDrawMarkerWindow is called when the drawable arrives so
 * the caller can show the window again with it.
 */
package com.welnemex.grip.institutionlocation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewInstitutionLocationInfoWindowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class InstitutionLocationInfoWindowAdapter(context: Context,
                                           private val highlightedLocation: () -> Pair<InstitutionLocationClusterItem, InstitutionId?>?,
                                           private val reDrawMarkerWindow: () -> Unit) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated without a parent and shared by all markers; setLocation must reset every child's
     * text and visibility because nothing is cleared between calls.
     */
    private val views = ViewInstitutionLocationInfoWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * Image id of the last load that was started; later calls with the same id skip the reload and
     * keep the drawable already in the view.
     */
    private var previousImageId: String? = null

    private val imageRequestManager: RequestManager by lazy {
        Glide.with(views.image)
    }

    override fun getInfoContents(marker: Marker): View? {
        // With nothing highlighted this returns null, and the map renders the window contents its
        // default way.
        val highlighted = highlightedLocation() ?: return null
        // Place locations carry no institution id, so primaryInstitutionId keeps its default of
        // null for them.
        return if (highlighted.first.type == InstitutionLocationTypeClusterItem.PlaceLocation) {
            setLocation(highlighted.first)
            views.root
        } else {
            setLocation(highlighted.first, highlighted.second)
            views.root
        }
    }

    @Suppress("LongMethod")
    private fun setLocation(location: InstitutionLocationClusterItem , primaryInstitutionId: InstitutionId? = null) {
        with(views.name) {
            val defaultName = getDefaultName(location)
            text = HtmlCompat.fromHtml(defaultName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            visibility = if (defaultName.isNotEmpty()) View.VISIBLE else View.GONE
        }
        with(views.address) {
            // For a null address, toString yields the text "null", but the visibility check below
            // hides the view in that case; phone and description follow the same pattern.
            text = HtmlCompat.fromHtml(location.address.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            visibility = if (location.address.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        with(views.phone) {
            text = HtmlCompat.fromHtml(location.phone.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            visibility = if (location.phone.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        with(views.description) {
            text = HtmlCompat.fromHtml(location.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            visibility = if (location.description.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }

        with(views.image) {
            val hasImage = location.imageId.isNullOrEmpty().not()
            visibility = if (hasImage) View.VISIBLE else View.GONE

            if (hasImage && location.imageId != previousImageId) {
                previousImageId = location.imageId
                // Cancels any request already running on this view before the new load is posted.
                imageRequestManager.clear(this)

                // Starts the load 500 ms later through HandlerUtil; the URL is built from the
                // institution id, the location id and the image id.
                HandlerUtil.postDelayed({
                    imageRequestManager
                            .load("${ApiServiceVariables.welnemexUrl}institutions/${primaryInstitutionId?.id}/branches/${location.id}/images/${location.imageId}")
                            .placeholder(R.drawable.background_placeholder)
                            .disallowHardwareConfig()
                            .fitCenter()
                            .centerCrop()
                            .into(
                                object : ImageViewTarget<Drawable>(this) {
                                    override fun setResource(drawable: Drawable?) {
                                        setImageDrawable(drawable)
                                        // The map draws an info window as a static image, so a
                                        // drawable that arrives later shows only after the caller
                                        // redraws the window.
                                        reDrawMarkerWindow()
                                    }
                                }
                            )
                }, 500L)
            }
        }
    }

    /**
     * Returns the name when it is non-empty, otherwise a localized label for the type; for
     * example, an unnamed ATM gets the R.string.atm text.
     */
    private fun getDefaultName(location: InstitutionLocationClusterItem): String =
            location.name.takeIf { it?.isNotEmpty() == true }
                    ?: views.root.context.getString(
                            location.type.let {
                                when (it) {
                                    InstitutionLocationTypeClusterItem.Atm -> R.string.atm
                                    InstitutionLocationTypeClusterItem.Branch -> R.string.branch
                                    InstitutionLocationTypeClusterItem.PlaceLocation -> R.string.place
                                }
                            })

    override fun getInfoWindow(marker: Marker): View? = null
}
