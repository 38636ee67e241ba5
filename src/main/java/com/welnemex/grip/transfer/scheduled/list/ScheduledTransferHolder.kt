/*
 * Caches the views of one scheduled transfer row. The fields are lateinit, so bindView must run
 * before the model's bind reads them.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class ScheduledTransferHolder : RecyclerHolder() {
  lateinit var itemView: CardSectionView
  lateinit var transferAmountTo: TextView
  lateinit var transferFromOnDate: TextView
  lateinit var divider: View

  override fun bindView(itemView: View) {
    // The row root must be a CardSectionView, or this cast throws ClassCastException.
    this.itemView = itemView as CardSectionView
    transferAmountTo = itemView.findViewById(R.id.transfer_amount_to)
    transferFromOnDate = itemView.findViewById(R.id.transfer_from_on_date)
    divider = itemView.findViewById(R.id.divider)
  }
}
