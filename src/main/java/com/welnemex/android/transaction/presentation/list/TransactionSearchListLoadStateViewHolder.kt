/*
 * Holds the footer row's view binding so the footer adapter can reach its loading, error, retry
 * and search-more views.
 */
package com.welnemex.android.transaction.presentation.list

import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.transaction.databinding.RowTransactionSearchListFooterBinding

internal class TransactionSearchListLoadStateViewHolder(
    val views: RowTransactionSearchListFooterBinding
) : RecyclerView.ViewHolder(views.root)
