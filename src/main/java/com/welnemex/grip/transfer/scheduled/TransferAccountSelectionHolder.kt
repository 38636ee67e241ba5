/*
 * Caches the views of one account row, looked up by id once in bindView, so binding code can fill
 * the name, numbers, secondary text, balance label, check mark and limit info without repeated
 * lookups.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.grip.R

class TransferAccountSelectionHolder : RecyclerHolder() {

  lateinit var row: View
  lateinit var name: AppCompatTextView
  lateinit var numbers: AppCompatTextView
  lateinit var secondaryText: AppCompatTextView
  lateinit var balanceLabel: AppCompatTextView
  lateinit var checkMark: ThemableImageView
  lateinit var limitContainer: View
  lateinit var limitInfoText: TextView
  lateinit var limitInfoIcon: ThemableImageView

  /**
   * Every id looked up here must exist in the row layout that this holder is bound to.
   */
  override fun bindView(itemView: View) {
    // Keeps the root item view itself as row, apart from the child views found below it.
    row = itemView
    name = itemView.findViewById(R.id.name)
    numbers = itemView.findViewById(R.id.numbers)
    secondaryText = itemView.findViewById(R.id.secondary_text)
    balanceLabel = itemView.findViewById(R.id.balance_label)
    checkMark = itemView.findViewById(R.id.check_mark)
    limitContainer = itemView.findViewById(R.id.limit_container)
    limitInfoText = itemView.findViewById(R.id.limits_warning_text)
    limitInfoIcon = itemView.findViewById(R.id.info_icon)
  }
}
