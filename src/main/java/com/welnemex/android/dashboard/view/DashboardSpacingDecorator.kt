package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Calculates the rect for item offsets based on the number of columns in the dashboard.
 */
class DashboardSpacingDecorator(val columnCount: Int, val context: Context): RecyclerView.ItemDecoration() {

    /**
     * Only 1 or 2 columns are supported; any other count throws at construction.
     */
    private val strategy: DashboardCardSpacingStrategy = when(columnCount) {
        1 -> SingleColumnSpacingStrategy(context)
        2 -> TwoColumnSpacingStrategy(context)
        else -> throw IllegalStateException("The dashboard doesn't have 3 columns.")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
    ) {
        outRect.setEmpty()
        // Odd positions are the second column, matching DashboardLayoutManager's position %
        // columns placement.
        val position = parent.getChildAdapterPosition(view)

        // For two columns the right side for every 2nd item should be used.
        // For single column the right side is never used.
        var usesRightSide = !(columnCount == 1 || isEven(position) || position == 0)

        // Throws if the RecyclerView has no adapter attached.
        val itemCount = parent.adapter!!.itemCount
        // The strategies number the columns 0 (left) and 1 (right).
        val column = if (usesRightSide) 1 else 0
        outRect.set(
            strategy.getLeftSpacing(column),
            strategy.getTopSpacing(position, column, itemCount),
            strategy.getRightSpacing(column),
            strategy.getBottomSpacing(position, column, itemCount)
        )
    }

    private fun isEven(value: Int) = value % 2 == 0

}
