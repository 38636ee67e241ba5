/*
 * Builds recycler rows for the wire list from state passed in through setWires, shown as a
 * progress row, an empty row or one card per wire. Both inputs are delegated to RebuildProperty,
 * starting with progress shown and no wires, and createModels reads them to pick exactly one of
 * the three layouts. Wire rows forward taps to the click listener with their WireId.
 */
package com.welnemex.grip.smallbusiness.wire

import android.content.Context

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground.Section
import com.welnemex.android.wire.model.WireId
import com.welnemex.grip.R

class WireListController(
    private val context: Context,
    private val clickListener: (WireId) -> Unit
) : RecyclerController() {

    private var showProgress: Boolean by RebuildProperty(true)

    private var wires: List<RenderableWireViewState> by RebuildProperty(emptyList())

    fun setWires(wires: List<RenderableWireViewState>, showProgress: Boolean) {
        this.wires = wires
        this.showProgress = showProgress
    }

    override fun createModels(): List<RecyclerModel<*>> {
        // Progress takes priority: while showProgress is true any wires are ignored, and the empty
        // row appears only once loading is done.
        return when {
            showProgress -> createProgressModel()
            wires.isEmpty() -> createEmptyModel()
            else -> createListModels()
        }
    }

    private fun createProgressModel(): List<RecyclerModel<*>> {
        return listOf(SingleViewEpoxyModel(R.layout.view_wires_list_progress).id(PROGRESS_DOMAIN))
    }

    private fun createListModels(): List<RecyclerModel<*>> {
        val wireModels = ArrayList<RecyclerModel<*>>(wires.size)
        // Sections join the rows into one grouped card: three wires give TOP, MIDDLE and BOTTOM,
        // while a single wire gets ALL_SIDES because the size check comes first.
        wires.forEachIndexed { index, renderableWire ->
            val section = when {
                wires.size == 1 -> Section.ALL_SIDES
                index == 0 -> Section.TOP
                index == wires.lastIndex -> Section.BOTTOM
                else -> Section.MIDDLE
            }
            wireModels.add(
                WireModel(renderableWire, section, clickListener)
                    .id(WIRES_DOMAIN, renderableWire.id.toString())
            )
        }
        return wireModels
    }

    private fun createEmptyModel(): List<RecyclerModel<*>> {
        return listOf(SingleViewEpoxyModel(R.layout.view_wires_list_empty).id(EMPTY_DOMAIN))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Add, move and remove animations run for 120 ms, while change animations get 250 ms.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            val animationsDuration = 120L
            addDuration = animationsDuration
            changeDuration = 250L
            moveDuration = animationsDuration
            removeDuration = animationsDuration
        }
    }

    companion object {
        private const val WIRES_DOMAIN = "wiresDomain"
        private const val PROGRESS_DOMAIN = "progressDomain"
        private const val EMPTY_DOMAIN = "emptyDomain"
    }

}
