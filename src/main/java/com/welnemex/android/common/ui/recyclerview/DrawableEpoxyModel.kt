/*
 * List row that shows one drawable resource as the background of a wrap-content layout. The holder
 * keeps the inflated root view, and bind sets the background on it.
 */
package com.welnemex.android.common.ui.recyclerview

import android.view.View
import com.welnemex.android.common.ui.R

data class DrawableEpoxyModel(
    val drawbleResource: Int
) : RecyclerModel<DrawableEpoxyModel.DrawableViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_wrap_content

    override fun bind(holder: DrawableViewHolder) {
        super.bind(holder)
        holder.view.setBackgroundResource(drawbleResource)
    }

    override fun createNewHolder(): DrawableViewHolder = DrawableViewHolder()

    class DrawableViewHolder : RecyclerHolder() {
        lateinit var view: View

        // The whole row view is the target, so no child lookup is needed.
        override fun bindView(itemView: View) {
            view = itemView
        }
    }
}
