/*
 * Adapter for a footer row under the transaction list that appears only while loading or after an
 * error. Both flags are delegated to DataSetChangedValue, and each bind reads them to show or hide
 * the loading and error views. The retry view calls the retry lambda given by the owner.
 */
package com.welnemex.android.transaction.presentation.list

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionListLoadStateBinding

class TransactionListLoadStateFooterAdapter(
    private val retry: () -> Unit
) : RecyclerView.Adapter<TransactionListLoadStateViewHolder>() {

    var showLoading: Boolean by DataSetChangedValue(false)
    var showError: Boolean by DataSetChangedValue(false)

    override fun onBindViewHolder(holder: TransactionListLoadStateViewHolder, position: Int) {
        holder.views.loading.isVisible = showLoading
        holder.views.error.isVisible = showError
        holder.views.retry.setOnSingleClickListener { retry() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListLoadStateViewHolder {
        val viewsBinder = RowTransactionListLoadStateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return TransactionListLoadStateViewHolder(viewsBinder)
    }

    override fun getItemCount(): Int {
        // If showLoading is false and showError is true, there is one row with only the error view
        // visible; if both are false, the footer has no rows.
        return if (showLoading || showError) 1 else 0
    }

}
