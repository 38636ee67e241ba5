/*
 * Caches a frequency row's views for TransferFrequencyModel; bindView must run before bind reads
 * these lateinit fields.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class TransferFrequencyHolder : RecyclerHolder() {
  lateinit var row: View
  lateinit var text: TextView
  lateinit var checkMark: ImageView

  override fun bindView(itemView: View) {
    // The whole item view, so a tap anywhere on the row counts.
    row = itemView
    text = itemView.findViewById(R.id.text)
    checkMark = itemView.findViewById(R.id.check_mark)
  }
}
