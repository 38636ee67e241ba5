/*
 * Caches the submission row's views: bindView stores the root and finds the footer button view,
 * filling the lateinit fields before the submission model uses the button.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.R

class PaymentSubmissionRecyclerHolder : RecyclerHolder() {
  lateinit var submit: BodyFooterButtonView
  lateinit var itemView: View

  override fun bindView(itemView: View) {
    this.itemView = itemView

    submit = itemView.findViewById(R.id.submit_button)
  }
}
