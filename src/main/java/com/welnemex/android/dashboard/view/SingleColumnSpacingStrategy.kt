/*
 * Gives cards in a one-column dashboard vertical spacing only: 16dp at the list's outer edges, 8dp
 * between cards, and no side spacing.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil

internal class SingleColumnSpacingStrategy(context: Context) : DashboardCardSpacingStrategy() {

    val sixteenDips = ViewUtil.dipToPixels(context, 16f).toInt()
    val eightDips = ViewUtil.dipToPixels(context, 8f).toInt()

    override fun getTopSpacing(position: Int, column: Int, itemCount: Int): Int {
        return if (position == 0) sixteenDips else eightDips
    }

    override fun getBottomSpacing(position: Int, column: Int, itemCount: Int): Int {
        // With itemCount 3, only position 2 gets 16dp below, and a lone item at position 0 gets
        // 16dp both above and below.
        return if (position == itemCount - 1) sixteenDips else eightDips
    }

    override fun getLeftSpacing(column: Int): Int {
        return 0
    }

    override fun getRightSpacing(column: Int): Int {
        return 0
    }
}
