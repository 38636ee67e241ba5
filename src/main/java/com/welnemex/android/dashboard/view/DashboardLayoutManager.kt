/*
 * Lays out adapter items in equal-width columns, with item i in column i mod numberOfColumns and
 * each column's items stacked from the top, and scrolls vertically by moving every attached child.
 * mCurrentDeltaY holds the scroll offset and mMaxDeltaY the largest allowed offset, which
 * onLayoutChildren recomputes from the tallest column. The scrolling methods clamp against both
 * fields, so the scroll range is zero until a layout pass has run. Every item is bound and
 * attached on each layout pass, and scrolling only shifts those views without recycling them.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil

class DashboardLayoutManager(
    private val context: Context,
    private val numberOfColumns: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /*
     * Vertical scrolling calculations and convenience
     */

    private var mCurrentDeltaY = 0
    /**
     * How far the tallest column reaches below the visible height, never negative.
     */
    private var mMaxDeltaY = 0

    override fun canScrollVertically(): Boolean = true

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return height
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return mCurrentDeltaY
    }

    /**
     * The range minus the extent equals mMaxDeltaY, the largest value computeVerticalScrollOffset
     * can report.
     */
    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        return height + mMaxDeltaY
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Clamps dy so the offset stays within 0..mMaxDeltaY, e.g. offset 90, max 100, dy 30 gives
        // 10; offset 20, dy -50 gives -20.
        val dyMax = dy.run {
            when {
                this > 0 ->
                    if (mCurrentDeltaY + this > mMaxDeltaY)
                        mMaxDeltaY - mCurrentDeltaY
                    else this
                else ->
                    toInt().coerceAtLeast(-mCurrentDeltaY)
            }
        }
        offsetChildrenVertical(-dyMax)
        mCurrentDeltaY += dyMax
        // Returning less than dy tells RecyclerView the edge was reached.
        return dyMax
    }

    /**
     * Jumps at once without a layout pass, using the target child's current top.
     */
    override fun scrollToPosition(position: Int) {
        val distance = scrollDistanceToPosition(position)
        offsetChildrenVertical(-distance)
        mCurrentDeltaY += distance
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return PointF(0f, scrollDistanceToPosition(targetPosition).toFloat())
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        TopAligningLinearSmoothScroller(context).apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    private fun scrollDistanceToPosition(position: Int): Int {
        // getChildAt takes a child index, so this depends on onLayoutChildren adding children in
        // adapter order; a missing child means no movement.
        val child = getChildAt(position) ?: return 0
        // Stops the target 16dp below the top edge, clamped as in scrollVerticallyBy, e.g. offset
        // 40, max 100, top 200, margin 48 gives 152, then 60.
        val horizontalMargins = ViewUtil.dipToPixels(context, 16f).toInt()
        return (child.top - horizontalMargins).run {
            when {
                this < 0 ->
                    if (mCurrentDeltaY + this < 0)
                        -mCurrentDeltaY
                    else this
                else ->
                    if (mCurrentDeltaY + this > mMaxDeltaY)
                        mMaxDeltaY - mCurrentDeltaY
                    else this
            }
        }
    }

    private inner class TopAligningLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // Adding the margin to the SNAP_TO_START distance leaves the target 16dp below the
            // top.
            val dyToMakeVisible = super.calculateDyToMakeVisible(view, snapPreference)
            val margins = ViewUtil.dipToPixels(this@DashboardLayoutManager.context, 16f).toInt()
            return dyToMakeVisible + margins
        }

        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }

    /*
     * Content layout
     */

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // Positions are shifted by the scroll offset, so a relayout keeps the current scroll
        // position.
        var itemTop = -mCurrentDeltaY
        val itemWidth = width / numberOfColumns
        var maxBottom = 0
        var itemLeft = 0
        for (column in 1..numberOfColumns) {
            var childIndex = column - 1
            var itemBottom = 0
            while (childIndex < state.itemCount) {
                val child = recycler.getViewForPosition(childIndex)
                // After the lower positions laid out so far (the earlier columns' rows up to this
                // one and this column's rows above), so children stay in adapter order.
                addView(child, column * (childIndex / numberOfColumns + 1) - 1)
                // Passing width - itemWidth as used width sizes each child to a single column.
                measureChildWithMargins(child, width - itemWidth, 0)
                val itemHeight = getDecoratedMeasuredHeight(child)
                itemBottom = itemTop + itemHeight
                layoutDecoratedWithMargins(child, itemLeft, itemTop, itemLeft + itemWidth, itemBottom)
                itemTop = itemBottom
                childIndex += numberOfColumns
            }
            // Adding the offset back gives the column's bottom in content coordinates.
            maxBottom = maxBottom.coerceAtLeast(mCurrentDeltaY + itemBottom)
            itemTop = -mCurrentDeltaY
            itemLeft += itemWidth
        }
        mMaxDeltaY = (maxBottom - height).coerceAtLeast(0)
        // If the content shrank below the current offset, children move down and the offset is
        // clamped, e.g. offset 300, new max 200 moves them 100 px.
        if (mMaxDeltaY < mCurrentDeltaY) {
            offsetChildrenVertical(mCurrentDeltaY - mMaxDeltaY)
            mCurrentDeltaY = mMaxDeltaY
        }
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true
}
