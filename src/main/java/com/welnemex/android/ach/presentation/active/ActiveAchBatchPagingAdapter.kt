/*
 * Binds paged active ACH batch display models into card rows and reports taps back as the batch
 * id. PagingDataAdapter uses the companion diff callback to match rows by id and to rebind only
 * when a field changes, and null placeholders stay blank. The status chip is restyled on every
 * bind because holders are recycled between statuses.
 */
package com.welnemex.android.ach.presentation.active

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.databinding.RowActiveAchBatchBinding
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr

internal class ActiveAchBatchPagingAdapter(
  private val batchClickListener: (AchBatchId) -> Unit
) : PagingDataAdapter<ActiveAchBatchDisplayModel, ActiveAchBatchPagingAdapter.ActiveAchBatchViewHolder>(
  ActiveAchBatchDisplayModelDiff
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveAchBatchViewHolder {
    val views = RowActiveAchBatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ActiveAchBatchViewHolder(views)
  }

  override fun onBindViewHolder(holder: ActiveAchBatchViewHolder, position: Int) {
    // Null items are skipped
    val item = getItem(position) ?: return
    holder.bind(item)
  }

  inner class ActiveAchBatchViewHolder(
    private val binding: RowActiveAchBatchBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ActiveAchBatchDisplayModel) = binding.run {
      root.setElevatedSection(item.elevatedSection)
      // The listener is replaced on each bind, so a recycled row reports the id of its current
      // item.
      root.setOnClickListener { batchClickListener(item.id) }
      divider.isVisible = item.showDivider
      batchCompanyName.text = item.companyName
      batchName.text = item.name
      batchAmount.text = item.amount
      batchType.text = item.type

      batchStatusChip.run {
        setText(item.status)
        setTextColor(context.getColorIntFromAttr(item.statusTextColor))
        // Resource 0 clears a background left over from a previous status, and the padding below
        // is reset as well.
        setBackgroundResource(item.statusChipBackground ?: 0)
        if (item.statusChipBackground != null) {
          // An alpha of 51 out of 255 draws the chip fill at about 20% opacity behind the text.
          background.alpha = 51
        }
        val horizontalPadding =
          if (item.statusChipBackground != null) ViewUtil.dipToPixels(context, 8f).toInt() else 0
        setPadding(
          horizontalPadding,
          0, // no top padding
          horizontalPadding,
          ViewUtil.dipToPixels(context, 2f).toInt()
        )
      }
    }
  }

  companion object ActiveAchBatchDisplayModelDiff : DiffUtil.ItemCallback<ActiveAchBatchDisplayModel>() {
    /**
     * The same batch id means the same row, even when its status or amount has changed.
     */
    override fun areItemsTheSame(
      oldItem: ActiveAchBatchDisplayModel,
      newItem: ActiveAchBatchDisplayModel
    ): Boolean = oldItem.id == newItem.id

    /**
     * Data class equality compares every field, including section and divider, so a row that moves
     * to or from a list edge is rebound.
     */
    override fun areContentsTheSame(
      oldItem: ActiveAchBatchDisplayModel,
      newItem: ActiveAchBatchDisplayModel
    ): Boolean = oldItem == newItem
  }
}
