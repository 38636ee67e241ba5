/*
 * Renders one tappable support row from string and drawable resource IDs plus a click lambda. The
 * Holder caches the root view and its three child views in bindView, and bind reads those lateinit
 * fields, so bindView must run first or the access throws.
 */
package com.welnemex.grip.support.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * As a data class, equality includes callback, and lambdas compare by reference, so equal resource
 * IDs with different lambda instances make unequal models.
 */
data class SupportItemModel(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @DrawableRes val icon: Int,
    val callback: () -> Unit
) : RecyclerModel<SupportItemModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.view_support_item_recycler_model

    override fun createNewHolder() =
        Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.titleTextView.setText(title)
        holder.bodyTextView.setText(body)
        holder.iconImageView.setImageResource(icon)
        // Replaced on each bind, so a reused row only runs the callback of the model last bound to
        // it.
        holder.itemView.setOnClickListener { callback() }
    }

    class Holder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var titleTextView: TextView
        lateinit var bodyTextView: TextView
        lateinit var iconImageView: ImageView

        public override fun bindView(itemView: View) {
            this.itemView = itemView
            titleTextView = itemView.findViewById(R.id.titleTextView)
            bodyTextView = itemView.findViewById(R.id.bodyTextView)
            iconImageView = itemView.findViewById(R.id.iconImageView)
        }
    }
}
