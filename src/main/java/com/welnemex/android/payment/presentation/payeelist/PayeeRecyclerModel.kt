/*
 * Renders one payee row from its model: name, themed icon, optional account number and last-paid
 * text, divider and card section. Each bind sets visibility for every optional view, so a recycled
 * row shows nothing left from an earlier payee. Taps pass the model's payeeId to its click
 * callback.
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
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.RowPayeeBinding

data class PayeeRecyclerModel(
    val name: ThemedText,
    val icon: Int,
    val lastPaidInfo: ThemedText?,
    val elevatedSectionView: CardBackground.Section,
    val enabled: Boolean,
    val showDivider: Boolean,
    val payeeId: PayeeId,
    val clickListener: (payeeId: PayeeId) -> Unit,
    val accountNumber: String?,
) : ViewBindingRecyclerModel<RowPayeeBinding>(RowPayeeBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeBinding>) {
        super.bind(holder)

        holder.views.root.setElevatedSection(elevatedSectionView)

        // The listener captures this model's payeeId, so one callback can serve all rows and still
        // learn which payee was tapped.
        holder.views.root.setOnNavigationClickListener { clickListener(payeeId) }
        holder.views.root.isEnabled = enabled
        holder.views.payeeName.setThemedText(name)
        holder.views.payeeIcon
            .setThemedIcon(ThemedIcon(icon, R.attr.body_text_secondary_color))
        // When accountNumber is null the view is only hidden; its old text from a previous binding
        // stays but is not shown.
        holder.views.accountNumber.isVisible = accountNumber != null
        accountNumber?.let { holder.views.accountNumber.text = it }
        holder.views.lastPaidInfo.isVisible = lastPaidInfo != null
        lastPaidInfo?.let { holder.views.lastPaidInfo.setThemedText(it) }
        holder.views.divider.isVisible = showDivider
    }
}
