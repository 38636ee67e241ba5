package com.welnemex.android.common.ui.recyclerview

import android.view.View

/**
 * A static layout with nothing bound, so layoutResource alone defines the row.
 */
data class SingleViewEpoxyModel(
    val layoutResource: Int
) : RecyclerModel<RecyclerHolder>() {
    override fun getDefaultLayout(): Int = layoutResource

    override fun createNewHolder(): SingleViewHolder = SingleViewHolder()

    class SingleViewHolder : RecyclerHolder() {
        override fun bindView(itemView: View) {
            // require by Epoxy
        }
    }
}
