/*
 * Holds an end option row's root view, label and check mark, looked up by id in bindView so a
 * model can set the label's text and color and show or hide the check mark.
 */
package com.welnemex.grip.payment.process.end

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class EndOptionRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var text: TextView
    lateinit var checkMark: ImageView
    override fun bindView(itemView: View) {
        this.itemView = itemView
        text = itemView.findViewById(R.id.text)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
