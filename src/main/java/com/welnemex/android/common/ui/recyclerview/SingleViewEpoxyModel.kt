package com.welnemex.android.common.ui.recyclerview

import android.view.View

/**
 * A static layout with nothing bound, so layout alone defines the row.
 * The property stays private: a public `layout` getter would clash with Epoxy's final getLayout().
 */
data class SingleViewEpoxyModel(
    private val layout: Int
) : RecyclerModel<RecyclerHolder>() {
    val layoutResource: Int get() = layout

    override fun getDefaultLayout(): Int = layout

    override fun createNewHolder(): SingleViewHolder = SingleViewHolder()

    class SingleViewHolder : RecyclerHolder() {
        override fun bindView(itemView: View) {
            // require by Epoxy
        }
    }
}
