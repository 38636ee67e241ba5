/*
 * Describes one options row whose label shows resolved text and passes taps to the callback.
 * unbind removes that listener so a recycled label cannot fire an old callback.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentOptionsRecyclerModel(
  val label: StringProvider,
  val clickListener: () -> Unit
) : RecyclerModel<PaymentOptionsRecyclerHolder>() {

  override fun createNewHolder() = PaymentOptionsRecyclerHolder()

  override fun bind(holder: PaymentOptionsRecyclerHolder) {
    super.bind(holder)
    val context = holder.itemView.context
    holder.label.text = label.provideString(context)

    // Only the label takes clicks here, not the whole row as in the notes row.
    holder.label.setOnClickListener { clickListener() }
  }

  override fun unbind(holder: PaymentOptionsRecyclerHolder) {
    super.unbind(holder)
    holder.label.setOnClickListener(null)
  }

  override fun getDefaultLayout(): Int = R.layout.view_payment_options_recycler_model
}
