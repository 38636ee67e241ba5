/*
 * Wraps the bound load-state row so the footer adapter can reach its loading, error and retry
 * views.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.transaction.databinding.RowTransactionListLoadStateBinding

class TransactionListLoadStateViewHolder(
    val views: RowTransactionListLoadStateBinding
) : RecyclerView.ViewHolder(views.root)
