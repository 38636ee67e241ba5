package com.welnemex.android.dashboard.view

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the paging position of a horizontal list each time it draws: the index of the first
 * visible item, how far (0 to 1) it has scrolled towards the next one, and the item count.
 */
class PagingDecoration(
    private val onPageChanged: (position: Int, positionOffset: Float, count: Int) -> Unit,
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstVisibleItemPosition()
        val child = if (position == RecyclerView.NO_POSITION) null else layoutManager.findViewByPosition(position)
        if (child == null || child.width == 0) {
            onPageChanged(0, 0f, itemCount)
            return
        }
        // The first visible item's left edge moves from its start to minus its width while it
        // scrolls off, so the share it has moved is the offset towards the next page.
        val params = child.layoutParams as RecyclerView.LayoutParams
        val width = child.width + params.leftMargin + params.rightMargin
        val left = layoutManager.getDecoratedLeft(child) - parent.paddingLeft
        val offset = (-left.toFloat() / width).coerceIn(0f, 1f)
        onPageChanged(position, offset, itemCount)
    }
}
