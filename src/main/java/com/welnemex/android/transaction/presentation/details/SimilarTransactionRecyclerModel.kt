/*
 * Binds one similar transaction into a list row, showing its date in UTC and its amount in a
 * format chosen by transaction type, and italicizes both while the transaction is pending.
 */
package com.welnemex.android.transaction.presentation.details

import android.graphics.Typeface
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.transaction.databinding.RowSimilarTransactionBinding
import com.welnemex.android.transaction.model.SimilarDisplayTransaction
import com.welnemex.android.utils.DateFormatUtil

data class SimilarTransactionRecyclerModel(
    val similarDisplayTransaction: SimilarDisplayTransaction
) : ViewBindingRecyclerModel<RowSimilarTransactionBinding>(RowSimilarTransactionBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowSimilarTransactionBinding>) {
        super.bind(holder)
        holder.views.date.text = DateFormatUtil.getSingleDateFormatUTC(
            similarDisplayTransaction.date
        )
        // The format depends on the transaction type, so amounts of different types may render
        // differently.
        val amountFormat = TransactionUtil.getAmountDecimalFormat(similarDisplayTransaction.type)
        holder.views.amount.text = amountFormat.format(
            similarDisplayTransaction.amount
        )

        // NORMAL is set explicitly so that a reused row that was italic for a pending item is
        // reset. Passing null lets the platform choose the default typeface for the style.
        val pendingStyle = if (TransactionUtil.isTransactionPending(similarDisplayTransaction.pendingStatus)) Typeface.ITALIC else Typeface.NORMAL
        holder.views.date.setTypeface(null, pendingStyle)
        holder.views.amount.setTypeface(null, pendingStyle)
    }

}
