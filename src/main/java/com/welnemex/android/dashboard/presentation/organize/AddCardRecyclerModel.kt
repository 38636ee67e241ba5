/*
 * Recycler model for the add-card row: it inflates RowAddCardBinding, builds an
 * AddCardRecyclerHolder for it, and on bind wires the card layout so a tap invokes the callback
 * that OrganizeDashboardController passes in.
 */
package com.welnemex.android.dashboard.presentation.organize

import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.dashboard.databinding.RowAddCardBinding

/**
 * As a data class, its equality depends only on the listener reference, so a different lambda
 * instance makes two models unequal.
 */
data class AddCardRecyclerModel(private val addCardClickListener: () -> Unit) : CustomViewBindingRecyclerModel<RowAddCardBinding, AddCardRecyclerHolder>(RowAddCardBinding::inflate) {

    override fun createNewHolder(): AddCardRecyclerHolder =
        AddCardRecyclerHolder()

    override fun bind(holder: AddCardRecyclerHolder) {
        super.bind(holder)
        holder.views.cardLayout.setOnNavigationClickListener { addCardClickListener() }
    }

}
