/*
 * Caches the views of one account type row, so that the model's bind step can set the text,
 * colour, check mark and click handling without looking the views up again.
 */
package com.welnemex.grip.transfer.member

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.grip.R

class MemberTransferAccountTypeHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var accountType: TextView
    lateinit var checkMark: ThemableImageView

    override fun bindView(itemView: View) {
        // Kept so the model can read its context and attach the row click listener.
        this.itemView = itemView

        accountType = itemView.findViewById(R.id.account_type)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
