/*
 * Keeps the retry container found inside the bound item view; reading itemView before bindView
 * throws.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardRetryMessageRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView.findViewById(R.id.retry_container)
    }
}
