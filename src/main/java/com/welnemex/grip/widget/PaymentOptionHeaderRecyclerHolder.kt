/*
 * Recycler holder for a payment option header row; bindView finds the label TextView that the
 * model fills in later.
 */
package com.welnemex.grip.widget

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

internal class PaymentOptionHeaderRecyclerHolder : RecyclerHolder() {
  lateinit var headerText: TextView

  override fun bindView(itemView: View) {
    headerText = itemView.findViewById(R.id.label)
  }
}
