/*
 * Binds one row of a location list: icon, title, address, phone, description and an optional
 * distance from the user's position. Each bind writes every view it touches, including hiding
 * empty ones, because holders are reused across rows. Tapping the row passes its location to
 * clickListener.
 */
package com.welnemex.grip.institutionlocation

import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.utils.StringUtil
import com.welnemex.grip.R
import com.welnemex.grip.databinding.ViewInstitutionLocationRowBinding
import com.welnemex.grip.util.LocationUtil
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
data class InstitutionLocationRecyclerModel(val location: InstitutionLocationClusterItem,
                                            val currentLocation: Option<Location>,
                                            val clickListener: (InstitutionLocationClusterItem) -> Unit)
    : ViewBindingRecyclerModel<ViewInstitutionLocationRowBinding>(ViewInstitutionLocationRowBinding::inflate) {

    /**
     * Declared in the class body, so it is outside the data class's equals and hashCode, which
     * compare only location, currentLocation and clickListener.
     */
    private val twoPlacesFormat = DecimalFormat("0.00")

    override fun bind(holder: ViewBindingRecyclerHolder<ViewInstitutionLocationRowBinding>) {
        super.bind(holder)

        holder.views.root.setOnClickListener { clickListener(location) }

        holder.views.icon.setImageResource(
            when (location.type) {
                InstitutionLocationTypeClusterItem.Atm -> R.drawable.icon_credit_account
                InstitutionLocationTypeClusterItem.Branch -> R.drawable.icon_other_account
                // 0 names no resource, so place locations show no icon.
                InstitutionLocationTypeClusterItem.PlaceLocation -> 0
            }
        )
        holder.views.icon.contentDescription =
            when (location.type) {
                InstitutionLocationTypeClusterItem.Atm -> holder.context.getString(R.string.atm)
                InstitutionLocationTypeClusterItem.Branch -> holder.context.getString(R.string.branch)
                InstitutionLocationTypeClusterItem.PlaceLocation -> null
            }

        // Null fields become empty strings first; state and zip are joined with a space and
        // trimmed, so a missing one leaves no stray space: state "CA" with no zip gives "CA".
        holder.views.address.text = StringUtil.buildCommaSeparatedString(arrayOf(
            location.address ?: "",
            location.city ?: "",
            "${location.state ?: ""} ${location.zip ?: ""}".trim()
        ))

        // Falls back to the type label when the name is null or empty, the same rule the info
        // window uses.
        holder.views.title.text = location.name.takeIf { !it.isNullOrEmpty() }
            ?: holder.context.getString(
                when (location.type) {
                    InstitutionLocationTypeClusterItem.Atm -> R.string.atm
                    InstitutionLocationTypeClusterItem.Branch -> R.string.branch
                    InstitutionLocationTypeClusterItem.PlaceLocation -> R.string.place
                })

        with(holder.views.phone) {
            text = location.phone
            visibility = if (location.phone.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        with(holder.views.description) {
            text = location.description
            visibility = if (location.description.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }

        // Visibility is set in both branches so a recycled row can't keep a distance from an
        // earlier bind.
        when (currentLocation) {
            is None -> holder.views.distance.visibility = View.GONE
            is Some -> {
                val distance = LocationUtil.getDistanceBetweenInMiles(
                    location.latLng.latitude,
                    location.latLng.longitude,
                    currentLocation.value.latitude,
                    currentLocation.value.longitude
                )
                holder.views.distance.visibility = View.VISIBLE
                // Formats to two decimals, so 3.456 becomes "3.46", followed by a space and the
                // localized miles string.
                holder.views.distance.text = twoPlacesFormat.format(distance) + " " + holder.context.getString(R.string.miles)
            }
        }
    }
}
