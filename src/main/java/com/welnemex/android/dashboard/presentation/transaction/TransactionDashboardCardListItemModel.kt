/*
 * Describes one transaction row on the dashboard card. On bind it writes the title, subtext,
 * pending flag and themed amount into a RowTransactionCardBinding row. Tapping the row passes this
 * model's transaction and account ids to the supplied listener. As a data class, it compares equal
 * only when every field matches, including the listener lambda.
 */
package com.welnemex.android.dashboard.presentation.transaction

import androidx.core.view.isVisible
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.dashboard.databinding.RowTransactionCardBinding
import com.welnemex.android.transaction.model.TransactionId

data class TransactionDashboardCardListItemModel(
    val transactionId: TransactionId,
    val accountId: AccountId,
    val title: String,
    val subText: String,
    val isPending: Boolean,
    val amountText: ThemedText,
    val clickListener: (TransactionId, AccountId) -> Unit,
) : ViewBindingRecyclerModel<RowTransactionCardBinding>(
        RowTransactionCardBinding::inflate,
    ) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowTransactionCardBinding>) {
        super.bind(holder)
        holder.views.transactionTitle.text = title
        holder.views.transactionSubtext.text = subText
        // The chip is hidden whenever isPending is false, so a reused row never keeps a chip from
        // an earlier pending transaction.
        holder.views.pendingChip.isVisible = isPending
        holder.views.transactionAmount.setThemedText(amountText)
        // The listener covers the whole card layout, and each bind replaces the one set before.
        holder.views.cardLayout.setOnClickListener { clickListener.invoke(transactionId, accountId) }
    }
}
