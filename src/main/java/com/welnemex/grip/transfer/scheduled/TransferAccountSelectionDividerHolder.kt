/*
 * Holds the message TextView of a divider row, found once in bindView so the divider model can set
 * its text.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class TransferAccountSelectionDividerHolder : RecyclerHolder() {

  lateinit var message: TextView

  override fun bindView(itemView: View) {
    message = itemView.findViewById(R.id.message)
  }
}
