/*
 * Opens an external map app for an institution location by building a geo: URI from its
 * coordinates and, when it has one, its address. A long toast appears when the URI is null or when
 * starting the view intent throws.
 */
package com.welnemex.grip.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.welnemex.grip.R
import com.welnemex.grip.institutionlocation.InstitutionLocationClusterItem

object MapLocationUtil {

    val InstitutionLocationClusterItem.addressUri: Uri
        get() = with (StringBuilder()) {
            append("geo:${latLng.latitude},${latLng.longitude}")
            // The query is added only when address, city and state are all non-blank; a missing
            // city gives just geo:lat,lng.
            append(
                if (address.isNullOrBlank() || city.isNullOrBlank() || state.isNullOrBlank()) "" else "?q=$address,$city,$state"
            )
        }
        .let { Uri.parse(it.toString()) }

    @JvmStatic
    fun viewLocation(context: Context, location: InstitutionLocationClusterItem) {
        viewLocation(context, location.addressUri)
    }

    private fun viewLocation(context: Context, uri: Uri?) {
        if (uri == null) {
            Toast.makeText(
                context,
                R.string.not_enough_info_to_map,
                Toast.LENGTH_LONG).show()
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, R.string.map_app_unavailable, Toast.LENGTH_LONG).show()
            }
        }
    }

}
