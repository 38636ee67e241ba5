/*
 * Turns the ACH batch view state into recycler models. It shows a progress row, an empty row,
 * nothing while a dialog is open, or one card per batch. Each card's background section depends on
 * its position in the list, so adjacent batches read as one joined card. Every batch row carries
 * the click listener given to the constructor, which receives a String. When attached, the
 * controller also installs its own item animator with fixed durations.
 */
package com.welnemex.grip.smallbusiness.achbatch

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R

class AchBatchListController(
    private val clickListener: (String) -> Unit,
) : RecyclerController() {

    /**
     * This is null until the first state is assigned, and createModels shows the progress row in
     * that case.
     */
    var state: AchBatchesViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        val state = this.state ?: return createProgressModel()

        return when {
            // An open dialog empties the list, so the error dialog is shown over no rows at all.
            state.dialog != null -> emptyList()
            state.showingLoadingProgress -> createProgressModel()
            else -> createListModels(state)
        }
    }

    private fun createProgressModel(): List<RecyclerModel<*>> {
        return listOf(
            SingleViewEpoxyModel(R.layout.view_ach_batch_list_progress)
                .id(PROGRESS_DOMAIN)
        )
    }

    private fun createListModels(state: AchBatchesViewState): List<RecyclerModel<*>> {
        val renderableAchBatches = state.renderableAchBatchList
        val achModels: MutableList<RecyclerModel<*>> = ArrayList()

        // The count picks the card sections. One batch gets ALL_SIDES, two get TOP and BOTTOM, and
        // three or more get TOP first, BOTTOM last and MIDDLE between. For example, five batches
        // give subList(1, 4), so indices 1 to 3 are MIDDLE.
        when (renderableAchBatches.size) {
            0 -> {
                achModels.add(SingleViewEpoxyModel(R.layout.view_ach_batch_list_empty).id(EMPTY_DOMAIN))
            }
            1 -> {
                val renderableAchBatch = renderableAchBatches.first()
                achModels.add(
                    AchBatchModel(CardBackground.Section.ALL_SIDES, renderableAchBatch, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatch.id)
                )
            }
            2 -> {
                val renderableAchBatchFirst = renderableAchBatches.first()
                val renderableAchBatchLast = renderableAchBatches.last()
                achModels.add(
                    AchBatchModel(CardBackground.Section.TOP, renderableAchBatchFirst, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatchFirst.id)
                )
                achModels.add(
                    AchBatchModel(CardBackground.Section.BOTTOM, renderableAchBatchLast, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatchLast.id)
                )
            }
            else -> {
                val renderableAchBatchFirst = renderableAchBatches.first()
                val renderableAchBatchLast = renderableAchBatches.last()
                achModels.add(
                    AchBatchModel(CardBackground.Section.TOP, renderableAchBatchFirst, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatchFirst.id)
                )
                // subList here covers everything except the first and last batch, which are added
                // separately.
                val middleAchBatches = renderableAchBatches.subList(1, renderableAchBatches.size - 1).map { renderableAchBatch ->
                    AchBatchModel(CardBackground.Section.MIDDLE, renderableAchBatch, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatch.id)
                }
                achModels.addAll(middleAchBatches)

                achModels.add(
                    AchBatchModel(CardBackground.Section.BOTTOM, renderableAchBatchLast, clickListener)
                        .id(ACH_BATCHES_DOMAIN, renderableAchBatchLast.id)
                )
            }
        }
        return achModels
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Durations are in milliseconds. Changes take 250 ms, while adds, moves and removes take
        // 120 ms.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.addDuration = 120
        itemAnimator.changeDuration = 250
        itemAnimator.moveDuration = 120
        itemAnimator.removeDuration = 120
        recyclerView.itemAnimator = itemAnimator
    }

    companion object {
        private const val PROGRESS_DOMAIN = "progressDomain"
        private const val EMPTY_DOMAIN = "emptyDomain"
        private const val ACH_BATCHES_DOMAIN = "achBatchesDomain"
    }
}
