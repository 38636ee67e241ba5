/*
 * Spaces dashboard cards in a two-column grid. Cards get 16dp at the top and bottom of the list
 * and 8dp between neighbours, with no side spacing on the outer edges.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil

/**
 * Spacing strategy for the two column layout.
 */
internal class TwoColumnSpacingStrategy(context: Context) : DashboardCardSpacingStrategy() {

    val sixteenDips = ViewUtil.dipToPixels(context, 16f).toInt()
    val eightDips = ViewUtil.dipToPixels(context, 8f).toInt()

    /**
     * Position equals column only for positions 0 and 1, which make up the first row.
     */
    override fun getTopSpacing(position: Int, column: Int, itemCount: Int): Int =
        if (position == column) {
            sixteenDips
        } else {
            eightDips
        }

    /**
     * With itemCount 5, positions 3 and 4 get 16dp and all other positions get 8dp.
     */
    override fun getBottomSpacing(position: Int, column: Int, itemCount: Int): Int =
        if (position == itemCount - 1 || position == itemCount - 2) {
            sixteenDips
        } else {
            eightDips
        }

    override fun getLeftSpacing(column: Int): Int =
        if (column == 0) {
            0
        } else {
            eightDips
        }

    override fun getRightSpacing(column: Int): Int =
        if (column == 1) {
            0
        } else {
            eightDips
        }
}
