/*
 * Builds the header and footer rows that Paging shows while a page loads or fails. It picks a
 * plain indicator row or an error row with a retry button from the LoadState.
 */
package com.welnemex.android.ach.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.R
import com.welnemex.android.ach.databinding.RowActiveListLoadStateBinding
import com.welnemex.android.ach.databinding.RowActiveListLoadStateErrorBinding

class AchLoadStateAdapter(
  private val retry: () -> Unit
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

  /**
   * Layout ids double as view types, so RecyclerView keeps error and non-error holders apart and
   * never reuses one kind for the other state.
   */
  override fun getStateViewType(loadState: LoadState): Int =
    if (loadState is LoadState.Error) {
      R.layout.row_active_list_load_state_error
    } else {
      R.layout.row_active_list_load_state
    }

  /**
   * Both rows are static, and the retry click is wired once when the error holder is created.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
    // Nothing to do
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState
  ): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return if (loadState is LoadState.Error) {
      val views = RowActiveListLoadStateErrorBinding.inflate(layoutInflater, parent, false)
      PagingErrorIndicatorViewHolder(views)
    } else {
      val views = RowActiveListLoadStateBinding.inflate(layoutInflater, parent, false)
      PagingIndicatorViewHolder(views)
    }
  }

  inner class PagingIndicatorViewHolder(views: RowActiveListLoadStateBinding) : RecyclerView.ViewHolder(views.root)
  inner class PagingErrorIndicatorViewHolder(views: RowActiveListLoadStateErrorBinding) : RecyclerView.ViewHolder(views.root) {
    init {
      // Every tap runs the retry lambda given to the adapter, so the caller decides what reloading
      // does.
      views.retryButton.setOnClickListener {
        retry()
      }
    }
  }

}
