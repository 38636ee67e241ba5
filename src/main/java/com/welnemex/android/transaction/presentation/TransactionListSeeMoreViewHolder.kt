/*
 * Binds the load-more row of the transaction list to a TransactionListLoadMoreButtonState. Each
 * populate call sets every view's visibility, clickability and label from the given state alone,
 * so a recycled row keeps nothing from an earlier binding.
 */
package com.welnemex.android.transaction.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.RowTransactionListLoadMoreBinding

internal class TransactionListSeeMoreViewHolder(
    val views: RowTransactionListLoadMoreBinding,
) : RecyclerView.ViewHolder(views.root) {
    fun populate(
        state: TransactionListLoadMoreButtonState,
        loadMoreClickListener: () -> Unit,
    ) {
        views.errorMessage.visibility = if (state == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The card is visible in every state except HIDDEN, so during PROGRESS it shows alongside
        // the spinner with an empty label.
        views.cardButton.visibility = if (state != TransactionListLoadMoreButtonState.HIDDEN) {
            View.VISIBLE
        } else {
            View.GONE
        }
        views.progress.visibility = if (state == TransactionListLoadMoreButtonState.PROGRESS) {
            View.VISIBLE
        } else {
            View.GONE
        }
        views.cardButton.setOnSingleClickListener {
            loadMoreClickListener()
        }
        // Clickability is assigned after the listener is attached so that it is the final setting.
        // It is true only in SHOWING and SHOWING_WITH_ERROR.
        views.cardButton.isClickable = state == TransactionListLoadMoreButtonState.SHOWING || state == TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR

        with(views.root.context) {
            // The when has no else branch, so a new state must be given a label here before this
            // compiles.
            views.label.text = when (state) {
                TransactionListLoadMoreButtonState.PROGRESS,
                TransactionListLoadMoreButtonState.HIDDEN,
                -> ""
                TransactionListLoadMoreButtonState.SHOWING -> getString(R.string.see_more)
                TransactionListLoadMoreButtonState.SHOWING_WITH_ERROR -> getString(R.string.try_again)
            }
        }
    }
}
