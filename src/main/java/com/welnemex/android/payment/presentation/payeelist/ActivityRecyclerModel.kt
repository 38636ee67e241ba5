/*
 * Row model for one payment in the activity list. The controller fills it with themed texts, an
 * icon, a formatted amount, a card section and a divider flag. bind copies each of these onto the
 * row's views. It also routes taps on the whole row to the callback with this row's payment id. As
 * a data class, its generated equality compares every property, including the listener.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.databinding.RowActivityItemBinding
import com.welnemex.android.payment.model.PaymentId

data class ActivityRecyclerModel(
    val name: ThemedText,
    val icon: ThemedIcon,
    val paidInfo: ThemedText,
    val paymentDetails: ThemedText,
    val amount: String,
    val elevatedSectionView: CardBackground.Section,
    val showDivider: Boolean,
    val maskedAccountNumber: String?,
    val paymentId: PaymentId,
    val clickListener: (PaymentId) -> Unit,
) : ViewBindingRecyclerModel<RowActivityItemBinding>(RowActivityItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowActivityItemBinding>) {
        super.bind(holder)
        holder.views.run {
            // Applies the top, middle or bottom card section that the controller chose from the
            // row's position.
            root.setElevatedSection(elevatedSectionView)
            // The lambda captures this model's paymentId, so a tap reports this row's payment.
            root.setOnNavigationClickListener { clickListener(paymentId) }
            paymentAmount.text = amount
            // When no masked number is given, the text is cleared.
            accountNumber.text = maskedAccountNumber
            payeeName.setThemedText(name)
            payeeIcon.setThemedIcon(icon)
            paymentStatus.setThemedText(paymentDetails)
            lastPaidInfo.setThemedText(paidInfo)
            // Hidden on the last row, so no divider is drawn below the final card section.
            divider.isVisible = showDivider
        }
    }
}
