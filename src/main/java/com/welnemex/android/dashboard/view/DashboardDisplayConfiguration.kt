package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil

data class DashboardDisplayConfiguration(
    val deviceDisplayWidth: Int,
    val horizontalSpacing: Int,
    val accountColumnCount: Int,
    val dashboardColumnCount: Int,
    val inlinedQuickActionsColumnCount: Int,
) {

    /**
     * More than one dashboard column means a multipane layout.
     */
    val isMultipane = dashboardColumnCount > 1

    @Suppress("magic_number")
    fun calculateQuickActionWidth(context: Context, numberOfQuickActions: Int): Int {
        val spacing = ViewUtil.dipToPixels(context, 8).toInt()
        val minButtonWidth = ViewUtil.dipToPixels(context, 80).toInt()
        val maxButtonWidth = ViewUtil.dipToPixels(context, 122).toInt()
        val validRange = minButtonWidth..maxButtonWidth
        val availableSpace = deviceDisplayWidth - (horizontalSpacing * 2)
        // With 1080 px width, 48 px spacing and density 3, four actions give (984 - 72) / 4 = 228,
        // below the 240 minimum, while three give 312.
        val width = (availableSpace - ((numberOfQuickActions - 1) * spacing)) / numberOfQuickActions
        // Widths outside the range fall back to the minimum, whether they are too narrow or too
        // wide.
        return if (width in validRange) {
            width
        } else {
            minButtonWidth
        }
    }
}
