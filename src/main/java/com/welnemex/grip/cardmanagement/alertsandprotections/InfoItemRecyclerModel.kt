/*
 * Shows one tappable info row. bind calls setText with label as a string resource id, and a tap
 * anywhere on the row's root view, not only on the text, calls listener.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class InfoItemRecyclerModel(
        val label: Int,
        val listener: () -> Unit
) : RecyclerModel<InfoItemRecyclerModelHolder>() {

    override fun createNewHolder() = InfoItemRecyclerModelHolder()

    override fun bind(holder: InfoItemRecyclerModelHolder) {
        super.bind(holder)
        holder.apply {
            label.setText(this@InfoItemRecyclerModel.label)
            parentView.setOnClickListener {
                listener()
            }
        }
    }

    override fun getDefaultLayout() = R.layout.info_item_recycler_view
}
