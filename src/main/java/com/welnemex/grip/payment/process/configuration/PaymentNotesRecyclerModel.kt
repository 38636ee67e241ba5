/*
 * Describes one tappable notes row in the list. bind resolves the text providers against the row's
 * context and sends a tap anywhere on the row to the callback. unbind drops that callback so a
 * recycled view keeps no stale listener.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentNotesRecyclerModel(
  val notesPrimaryText: StringProvider,
  val notesSecondaryText: StringProvider?,
  val clickListener: () -> Unit
) : RecyclerModel<PaymentNotesRecyclerHolder>() {

  override fun createNewHolder() = PaymentNotesRecyclerHolder()

  override fun bind(holder: PaymentNotesRecyclerHolder) {
    super.bind(holder)
    val context = holder.itemView.context

    holder.primaryText.text = notesPrimaryText.provideString(context)

    // A null secondary text hides the view with GONE, so it takes no space. The text is still
    // assigned, to null in that case.
    holder.secondaryText.visibility =
      if (notesSecondaryText == null) View.GONE else View.VISIBLE
    holder.secondaryText.text = notesSecondaryText?.provideString(context)

    holder.itemView.setOnClickListener { clickListener() }
  }

  override fun unbind(holder: PaymentNotesRecyclerHolder) {
    super.unbind(holder)
    holder.itemView.setOnClickListener(null)
  }

  override fun getDefaultLayout(): Int = R.layout.view_payment_note_recycler_model
}
