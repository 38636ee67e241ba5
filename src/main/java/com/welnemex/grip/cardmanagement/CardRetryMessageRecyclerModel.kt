/*
 * Supplies a recycler row inflated from the card retry layout whose whole item view calls the
 * supplied listener when tapped.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardRetryMessageRecyclerModel(
    val clickListener: () -> Unit
) : RecyclerModel<CardRetryMessageRecyclerHolder>() {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_card_retry_recycler_model

    override fun createNewHolder() = CardRetryMessageRecyclerHolder()

    override fun bind(holder: CardRetryMessageRecyclerHolder)  {
        // Attached to itemView rather than a child, so a tap anywhere in the row triggers it.
        holder.itemView.setOnClickListener { clickListener() }
    }
}
