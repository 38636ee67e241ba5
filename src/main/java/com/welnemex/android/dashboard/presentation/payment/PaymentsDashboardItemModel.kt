/*
 * Fills one payment row. bind sets the status icon, title, status text, amount and date, and makes
 * a tap on the card report this row's payment id. Every field comes in ready to show except the
 * date.
 */
package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.dashboard.databinding.RowPaymentBinding
import com.welnemex.android.payment.model.PaymentId

data class PaymentsDashboardItemModel(
  val paymentId: PaymentId,
  val statusIcon: ThemedIcon,
  val title: String,
  val statusText: ThemedText,
  val formattedAmount: String,
  val formattedDate: StringProvider,
  val paymentClickListener: (PaymentId) -> Unit
) : ViewBindingRecyclerModel<RowPaymentBinding>(RowPaymentBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowPaymentBinding>) {
    super.bind(holder)

    with(holder.views) {
      // The callback gets the id stored in this model, so the tap names this row's payment.
      cardLayout.setOnClickListener { paymentClickListener(paymentId) }
      paymentStatusIcon.setThemedIcon(statusIcon)
      paymentTitle.setText(title)
      paymentStatus.setThemedText(statusText)

      paymentAmount.setText(formattedAmount)
      // The date is a provider, not text, so it is turned into a string at bind time with the date
      // view's own context.
      paymentDate.setText(formattedDate.provideString(paymentDate.context))
    }
  }
}
