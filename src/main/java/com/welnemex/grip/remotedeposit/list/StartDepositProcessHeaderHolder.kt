/*
 * View holder for the start-deposit header row, keeping a reference to its action button.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.MainActionButton
import com.welnemex.grip.R

class StartDepositProcessHeaderHolder : RecyclerHolder() {
    /**
     * Assigned in bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var action: MainActionButton

    override fun bindView(itemView: View) {
        action = itemView.findViewById(R.id.make_a_deposit)
    }
}
