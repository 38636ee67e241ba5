/*
 * Recycler row model that inflates the add-profile layout and forwards clicks on the row to the
 * callback it was given.
 */
package com.welnemex.android.user.presentation

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.user.R

/**
 * As a data class, two models compare equal only when their click lambdas are equal.
 */
data class AddProfileRecyclerModel(private val addProfileClickListener: () -> Unit)
    : RecyclerModel<AddProfileRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.row_add_profile

    override fun createNewHolder() = AddProfileRecyclerHolder()

    override fun bind(holder: AddProfileRecyclerHolder) {
        super.bind(holder)

        holder.view.setOnSingleClickListener { addProfileClickListener() }
    }
}
