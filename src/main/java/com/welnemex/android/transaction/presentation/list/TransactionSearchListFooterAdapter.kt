/*
 * Shows one footer row under the transaction search list, holding a loading indicator, an error
 * view with a retry control and a search-more button. Callers set the three flags. The row exists
 * whenever any flag is true, and each bind sets every view's visibility from its flag and wires
 * the retry and search-more controls to the callbacks given at construction.
 */
package com.welnemex.android.transaction.presentation.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.DataSetChangedValue
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.transaction.databinding.RowTransactionSearchListFooterBinding

internal class TransactionSearchListFooterAdapter(
    private val retry: () -> Unit,
    private val searchMore: () -> Unit
) : RecyclerView.Adapter<TransactionSearchListLoadStateViewHolder>() {

    /**
     * Each flag starts false, so a new adapter reports no rows until a caller turns one on.
     */
    var showLoading: Boolean by DataSetChangedValue(false)
    var showError: Boolean by DataSetChangedValue(false)
    var showSearchMore: Boolean by DataSetChangedValue(false)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionSearchListLoadStateViewHolder =
        TransactionSearchListLoadStateViewHolder(
            RowTransactionSearchListFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Position is not read because getItemCount never exceeds one. The flags can be on together,
     * so showError true with showLoading false shows the error view and hides the loader.
     */
    override fun onBindViewHolder(holder: TransactionSearchListLoadStateViewHolder, position: Int) {
        with(holder.views) {
            loading.visibility =
                when (showLoading) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            error.visibility =
                when (showError) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            searchMore.visibility =
            when(showSearchMore) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            // Inside `with`, `retry` and `searchMore` name the binding's views, so the adapter's callbacks are qualified.
            retry.setOnSingleClickListener { this@TransactionSearchListFooterAdapter.retry() }
            searchMoreButton.setOnSingleClickListener { this@TransactionSearchListFooterAdapter.searchMore() }
        }
    }

    override fun getItemCount(): Int = when (showLoading || showError || showSearchMore) {
        true -> 1
        false -> 0
    }
}
