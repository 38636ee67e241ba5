package com.welnemex.conversations.common.recycler

import android.view.View
import androidx.annotation.LayoutRes

/**
 * A model that does not need any field set to bind the view.
 * This is used when the item always show the same content/layout.
 */
data class SingleViewEpoxyModel(
        @LayoutRes val layoutResource: Int
) : RecyclerModel<RecyclerHolder>() {

    /**
     * Data class equality compares only layoutResource, so models with the same layout compare
     * equal.
     */
    @LayoutRes
    public override fun getDefaultLayout() = layoutResource

    public override fun createNewHolder() = SingleViewHolder()

    class SingleViewHolder : RecyclerHolder() {
        override fun bindView(itemView: View) {
            // Nothing to bind
        }
    }
}
