/*
 * Holds the views of one account row, which bindView looks up once and AccountNounModel.bind then
 * fills in.
 */
package com.welnemex.android.conversations.noun.account

import android.view.View
import android.widget.TextView
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CheckableIconView
import com.welnemex.android.conversations.R

class AccountNounHolder : RecyclerHolder() {
    /**
     * Every lateinit field is set only in bindView, so reading any of them before bindView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemView: View
    lateinit var clickableView: View
    lateinit var checkedIcon: CheckableIconView
    lateinit var accountName: TextView
    lateinit var accountBalance: TextView
    lateinit var accountBalanceLabel: TextView
    /**
     * Despite its name, this is a LastUpdatedChronometer, which the model renders with the account
     * numbers and the sync status.
     */
    lateinit var accountNumber: LastUpdatedChronometer

    public override fun bindView(itemView: View) {
        this.itemView = itemView
        this.clickableView = itemView.findViewById(R.id.clickable_view)
        this.checkedIcon = itemView.findViewById(R.id.checked_icon)
        this.accountName = itemView.findViewById(R.id.account_name)
        this.accountBalance = itemView.findViewById(R.id.account_balance)
        this.accountBalanceLabel = itemView.findViewById(R.id.account_balance_label)
        this.accountNumber = itemView.findViewById(R.id.account_number)
        // Turns off the check icon's animation for this holder once its views have been found.
        checkedIcon.setShouldAnimate(false)
    }
}
