/*
 * Binds one item's name, optional caption, checked state and click handler onto a recycled row
 * inflated from the secondary selectable item layout.
 */
package com.welnemex.zelle.ui.itemselection

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.zelle.ui.R

data class ItemModel(private val item: ItemViewState, private val onItemClickListener: (ItemViewState) -> Unit) : RecyclerModel<ItemHolder>() {

    public override fun getDefaultLayout(): Int = R.layout.zelle_layout_secondary_selectable_item

    override fun createNewHolder() = ItemHolder()

    override fun bind(holder: ItemHolder) = with(holder.row) {
        isChecked = item.isSelected
        setOnClickListener {
            onItemClickListener(item)
        }

        // A null or empty caption falls back to the name-only setText overload.
        if (item.caption.isNullOrEmpty()) {
            setText(item.name)
        } else {
            setText(item.name, item.caption)
        }
    }
}
