/*
 * Binds one payment row in the payee details list. Each model carries formatted strings, a themed
 * icon, status text and the card section it belongs to, and bind copies them onto the inflated row
 * views. Tapping the row hands this model's payment id to the supplied click callback.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.databinding.RowPayeeDetailsPaymentBinding
import com.welnemex.android.payment.model.PaymentId

data class PayeeDetailsPaymentRecyclerModel(
    val paymentId: PaymentId,
    val payeeDetailsPaymentClickListener: (PaymentId) -> Unit,
    val payeeName: String,
    val icon: ThemedIcon,
    val paymentStatus: ThemedText,
    val amount: String,
    val paymentDate: String,
    val elevatedSection: CardBackground.Section
) : ViewBindingRecyclerModel<RowPayeeDetailsPaymentBinding>(RowPayeeDetailsPaymentBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeDetailsPaymentBinding>) {
        super.bind(holder)
        val viewBinding = holder.views
        // The lambda captures this model's paymentId, so the callback reports the payment shown in
        // this row.
        viewBinding.paymentRow.setOnNavigationClickListener { payeeDetailsPaymentClickListener(paymentId) }
        // The divider shows only for TOP and MIDDLE sections and is hidden for every other section
        // value.
        viewBinding.divider.isVisible = elevatedSection == CardBackground.Section.MIDDLE || elevatedSection == CardBackground.Section.TOP
        holder.views.cardSection.setElevatedSection(elevatedSection)
        holder.views.payeeName.text = payeeName
        holder.views.paymentStatusIcon.setThemedIcon(icon)
        holder.views.paymentStatus.setThemedText(paymentStatus)
        holder.views.amount.text = amount
        holder.views.paymentDate.text = paymentDate
    }
}
