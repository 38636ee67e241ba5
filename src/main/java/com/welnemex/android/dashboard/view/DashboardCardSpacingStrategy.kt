package com.welnemex.android.dashboard.view

/**
 * Encapsulates horizontal spacing between items in a particular grid row, and vertical spacing
 * between grid items in the same column.
 */
internal abstract class DashboardCardSpacingStrategy {
    abstract fun getLeftSpacing(column: Int): Int

    abstract fun getRightSpacing(column: Int): Int

    /**
     * Position and itemCount let implementations give first and last rows different vertical
     * spacing from the rest.
     */
    abstract fun getTopSpacing(position: Int, column: Int, itemCount: Int): Int

    abstract fun getBottomSpacing(position: Int, column: Int, itemCount: Int): Int
}
