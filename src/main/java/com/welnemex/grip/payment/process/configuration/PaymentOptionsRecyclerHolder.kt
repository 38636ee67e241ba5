/*
 * Caches an options row's views: bindView stores the root and finds the label, so both lateinit
 * fields are set before a model reads them.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentOptionsRecyclerHolder : RecyclerHolder() {
  lateinit var label: TextView
  lateinit var itemView: View

  override fun bindView(itemView: View) {
    this.itemView = itemView

    label = itemView.findViewById(R.id.label)
  }
}
