/*
 * Binds one navigation drawer row: icon, label, an optional count badge and selection styling. The
 * holder looks up the row's views once in bindView, bind fills them from the model's fields, and
 * unbind removes the click listener.
 */
package com.welnemex.grip.navigation.drawer

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.CheckableLinearLayout
import com.welnemex.grip.R

data class NavigationDrawerListItemEpoxyModel(
    @param:DrawableRes private val icon: Int,
    // Note: This intentionally not a string resource
    private val name: StringProvider,
    private val indicatorCount: Int,
    private val selected: Boolean,
    private val clickListener: () -> Unit
): RecyclerModel<NavigationDrawerListItemEpoxyModel.ListItemHolder>() {

    override fun createNewHolder() =
        ListItemHolder()

    override fun bind(holder: ListItemHolder) {
        super.bind(holder)
        holder.icon.setImageResource(icon)
        holder.name.text = name.provideString(holder.name.context)
        // Selected rows use the medium sans-serif family and all others use plain sans-serif.
        holder.name.typeface = Typeface.create(selected.familyName(), Typeface.NORMAL)
        holder.countIndicator.apply {
            // The badge shows only for positive counts, so 3 displays "3". Zero or a negative
            // count hides it with GONE and frees its space.
            if (indicatorCount > 0) {
                text = indicatorCount.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout stays the same
        // whether or not it is selected.
        holder.selectedIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // The root's checked state mirrors selection.
        holder.itemView.isChecked = selected
        holder.itemView.setOnSingleClickListener { clickListener() }
    }

    override fun unbind(holder: ListItemHolder) {
        super.unbind(holder)
        // Drops the click listener when unbound, so the view no longer calls this model's
        // callback.
        holder.itemView.setOnClickListener(null)
    }

    private fun Boolean.familyName() =
        if (this) "sans-serif-medium" else "sans-serif"

    override fun getDefaultLayout() = R.layout.navigation_drawer_row

    class ListItemHolder : RecyclerHolder() {
        lateinit var itemView: CheckableLinearLayout
        lateinit var icon: ImageView
        lateinit var name: TextView
        lateinit var countIndicator: TextView
        lateinit var selectedIndicator: View

        override fun bindView(itemView: View) {
            // The layout's root must be a CheckableLinearLayout; any other view makes this cast
            // throw.
            this.itemView = itemView as CheckableLinearLayout
            icon = itemView.findViewById(R.id.icon)
            name = itemView.findViewById(R.id.name)
            countIndicator = itemView.findViewById(R.id.count_indicator)
            selectedIndicator = itemView.findViewById(R.id.selected_indicator)
        }
    }
}
