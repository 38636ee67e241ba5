/*
 * Holds one additional-message row's view and its message text view; bindView must run first,
 * since both lateinit fields throw if read before it.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAdditionalTextRecyclerHolder : RecyclerHolder() {
    lateinit var messageTextView: TextView

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        messageTextView = itemView.findViewById(R.id.additional_message)
    }
}
