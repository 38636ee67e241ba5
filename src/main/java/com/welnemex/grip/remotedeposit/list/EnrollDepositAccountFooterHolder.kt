/*
 * Keeps the footer's root view from bindView so the footer model can attach its tap handler.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class EnrollDepositAccountFooterHolder : RecyclerHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
