/*
 * Keeps a reference to the whole row view so the failure model can attach a click listener to it.
 */
package com.welnemex.grip.account.alertsandprotection

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class FailureMessageRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
