/*
 * Caches the views of one account-selection row, so the model can set text, colours and the check
 * mark without looking them up again.
 */
package com.welnemex.grip.transfer.member

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.grip.R

class MemberTransferAccountRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var accountName: TextView
    lateinit var maskedAccountNumber: TextView
    lateinit var balance: TextView
    lateinit var checkMark: ThemableImageView

    /**
     * Every field is lateinit, so reading any of them before this runs throws.
     */
    override fun bindView(itemView: View) {
        // Kept so the model can reach the row's context and attach a click listener to the whole
        // row.
        this.itemView = itemView

        accountName = itemView.findViewById(R.id.from_account_name)
        maskedAccountNumber = itemView.findViewById(R.id.from_account_masked_account_number)
        balance = itemView.findViewById(R.id.from_account_balance)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
