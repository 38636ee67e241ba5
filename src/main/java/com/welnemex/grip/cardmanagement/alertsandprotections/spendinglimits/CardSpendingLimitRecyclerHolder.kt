/*
 * Keeps the CardSpendingLimitView of an inflated row so that CardSpendingLimitRecyclerModel.bind
 * can configure it.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardSpendingLimitRecyclerHolder : RecyclerHolder() {
  lateinit var cardSpendingLimitView: CardSpendingLimitView
  override fun bindView(itemView: View) {
    // Reading the lateinit field before bindView has run throws.
    cardSpendingLimitView = itemView.findViewById(R.id.card_spending_limit_view)
  }
}
