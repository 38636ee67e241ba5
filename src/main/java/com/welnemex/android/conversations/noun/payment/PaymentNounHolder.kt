/*
 * Holds the views of one payment row in the payment list. bindView stores the row view and looks
 * up each child once by id. The other code can then fill the row through these fields without
 * searching the layout again.
 */
package com.welnemex.android.conversations.noun.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CheckableIconView
import com.welnemex.android.conversations.R

class PaymentNounHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var clickableView: View
    lateinit var checkedIcon: CheckableIconView
    lateinit var title: TextView
    lateinit var amount: TextView
    lateinit var status: TextView
    lateinit var icon: ImageView
    lateinit var accountName: TextView
    lateinit var date: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        clickableView = itemView.findViewById(R.id.clickable_view)
        checkedIcon = itemView.findViewById(R.id.checked_icon)
        title = itemView.findViewById(R.id.payment_title)
        amount = itemView.findViewById(R.id.payment_amount)
        status = itemView.findViewById(R.id.status)
        icon = itemView.findViewById(R.id.status_icon)
        accountName = itemView.findViewById(R.id.account_name)
        date = itemView.findViewById(R.id.payment_date)

        // The check icon's animation is turned off, so a checked state set while the row is being
        // filled shows at once.
        checkedIcon.setShouldAnimate(false)
    }
}
