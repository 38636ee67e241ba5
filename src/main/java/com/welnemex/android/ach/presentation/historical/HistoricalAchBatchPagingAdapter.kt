/*
 * Shows paged historical batch display models in a RecyclerView and reports row taps by batch id.
 * Paging supplies the items, and the companion diff callback tells it which rows hold the same
 * batch and whether their contents changed. Each view holder inflates one row binding and copies
 * every model field into the row views on bind. The click callback is passed in at construction
 * and reached from the inner view holder.
 */
package com.welnemex.android.ach.presentation.historical

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.welnemex.android.ach.databinding.RowHistoricalAchBatchBinding
import com.welnemex.android.ach.model.AchBatchHistoryEventId

class HistoricalAchBatchPagingAdapter(
    private val batchClickListener: (AchBatchHistoryEventId) -> Unit
) : PagingDataAdapter<HistoricalAchBatchDisplayModel, HistoricalAchBatchPagingAdapter.HistoricalAchBatchViewHolder>(
        HistoricalAchBatchDisplayModelDiff
    ) {
    /**
     * Passed to the PagingDataAdapter constructor as the diff callback.
     */
    companion object HistoricalAchBatchDisplayModelDiff : DiffUtil.ItemCallback<HistoricalAchBatchDisplayModel>() {

        override fun areItemsTheSame(
            oldItem: HistoricalAchBatchDisplayModel,
            newItem: HistoricalAchBatchDisplayModel
        ): Boolean {
            // Rows are matched by batch id, so a batch keeps its row across refreshes even when
            // its other fields change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HistoricalAchBatchDisplayModel,
            newItem: HistoricalAchBatchDisplayModel
        ): Boolean {
            // Relies on data-class equality over all fields, so a changed card section or divider
            // flag also rebinds the row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoricalAchBatchViewHolder {
        val binding = RowHistoricalAchBatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoricalAchBatchViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HistoricalAchBatchViewHolder,
        position: Int
    ) {
        // When getItem yields null, the holder is not bound and keeps whatever it showed before.
        getItem(position)?.let { historicalAchBatchDisplayModel ->
            holder.bind(historicalAchBatchDisplayModel)
        }
    }

    inner class HistoricalAchBatchViewHolder(private val binding: RowHistoricalAchBatchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HistoricalAchBatchDisplayModel) {
            binding.root.setElevatedSection(item.elevatedSection)
            // The listener is reset on each bind, so a recycled row reports the id of its current
            // item.
            binding.root.setOnClickListener { batchClickListener(item.id) }
            binding.divider.isVisible = item.showDivider
            binding.batchName.text = item.name
            binding.batchSubtext.text = item.subText
            binding.batchAmount.text = item.amount
            binding.batchType.text = item.type
        }
    }
}
