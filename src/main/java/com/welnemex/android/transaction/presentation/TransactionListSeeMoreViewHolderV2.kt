/*
 * Renders the load-more row at the end of the transaction list from a
 * TransactionListLoadMoreButtonState. populate sets the error message, card button and progress
 * indicator visibility, and the button's clickability and label, from that one state. Every
 * property is assigned for every state, so a reused holder keeps nothing from an earlier call.
 */
package com.welnemex.android.transaction.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.RowTransactionListLoadMoreBinding

class TransactionListSeeMoreViewHolderV2(val views: RowTransactionListLoadMoreBinding) :
    RecyclerView.ViewHolder(views.root) {

    fun populate(
        state: TransactionListLoadMoreButtonState,
        loadMoreClickListener: () -> Unit,
    ) {
        views.errorMessage.visibility = when (state) {
            TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR -> View.VISIBLE
            else -> View.GONE
        }
        views.cardButton.visibility = when (state) {
            TransactionListLoadMoreButtonState.HIDDEN -> View.GONE
            else -> View.VISIBLE
        }
        views.progress.visibility = when (state) {
            TransactionListLoadMoreButtonState.PROGRESS -> View.VISIBLE
            else -> View.GONE
        }
        // The listener is set on each call, and isClickable is assigned after it so the state
        // decides the final value: true only for SHOWING and SHOWING_WITH_ERROR.
        views.cardButton.setOnSingleClickListener {
            loadMoreClickListener()
        }
        views.cardButton.isClickable = state == TransactionListLoadMoreButtonState.SHOWING ||
            state == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR

        val context = views.root.context
        // In PROGRESS the card stays visible with an empty label beside the progress indicator; in
        // HIDDEN the card is gone.
        views.label.text = when (state) {
            TransactionListLoadMoreButtonState.SHOWING -> context.getString(R.string.see_more)
            TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR -> context.getString(R.string.try_again)
            TransactionListLoadMoreButtonState.PROGRESS,
            TransactionListLoadMoreButtonState.HIDDEN,
            -> ""
        }
    }
}
