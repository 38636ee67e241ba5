/*
 * Recycler holder that only keeps the item view given to bindView; reading view earlier throws.
 */
package com.welnemex.android.user.presentation

import android.view.View

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class AddProfileRecyclerHolder : RecyclerHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }
}
