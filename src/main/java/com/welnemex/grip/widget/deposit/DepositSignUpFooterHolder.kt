/*
 * Holds the enroll button from an inflated footer row so the footer model can configure it.
 */
package com.welnemex.grip.widget.deposit

import android.view.View

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class DepositSignUpFooterHolder : RecyclerHolder() {
    /**
     * Assigned in bindView and declared lateinit, so reading it before then throws.
     */
    lateinit var button: View
    override fun bindView(itemView: View) {
        button = itemView.findViewById(R.id.enroll)
    }
}
