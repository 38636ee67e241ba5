/*
 * Recycler holder for the deposit sign-up header row: bindView looks up the header TextView once,
 * so callers can set its text afterwards.
 */
package com.welnemex.grip.widget.deposit

import android.view.View
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DepositSignUpHeaderHolder : RecyclerHolder() {
    /**
     * Assigned only in bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView
    override fun bindView(itemView: View) {
        textView = itemView.findViewById(R.id.header_text)
    }
}
