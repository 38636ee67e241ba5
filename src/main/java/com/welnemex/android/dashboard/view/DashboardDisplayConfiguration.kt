package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState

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
        val spacing = ViewUtil.dipToPixels(context, 8f).toInt()
        val minButtonWidth = ViewUtil.dipToPixels(context, 80f).toInt()
        val maxButtonWidth = ViewUtil.dipToPixels(context, 122f).toInt()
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

/** Determine what the dashboard should look like for this display.  */
fun Context.calculateDashboardDisplayConfiguration(): DashboardDisplayConfiguration {
    val metrics = resources.displayMetrics
    val widthPixels = metrics.widthPixels

    val dipToPixels = { dip: Int -> ViewUtil.dipToPixels(this, dip.toFloat()).toInt() }

    val mobileMinWidth = dipToPixels(470)
    val mobileMidWidth = dipToPixels(767)
    val mobileMaxWidth = dipToPixels(834)

    val tabletMinWidth = dipToPixels(768)
    val tabletMaxWidth = dipToPixels(1200)

    // When on mobile, we have to form columns of up to 4 block/buttons.
    if (widthPixels < mobileMinWidth) {
        return DashboardDisplayConfiguration(widthPixels,
                horizontalSpacing = dipToPixels(16), dashboardColumnCount = 1,
                accountColumnCount = 1, inlinedQuickActionsColumnCount = 4)
    }

    // Phone, "wide"
    if (widthPixels in mobileMinWidth..mobileMidWidth) {
        val horizontalMargin = dipToPixels(32)
        // Centres a 512dp-wide content area once the margin exceeds 32dp. For example, a 600dp
        // screen gets (600 - 512) / 2 = 44dp on each side.
        val useFullWidth = (widthPixels - dipToPixels(512)) / 2
        return DashboardDisplayConfiguration(widthPixels,
                horizontalSpacing = maxOf(useFullWidth, horizontalMargin),
                dashboardColumnCount = 1, accountColumnCount = 1, inlinedQuickActionsColumnCount = 4)
    }

    // Phone "landscape" or very small tablet
    if (widthPixels in tabletMinWidth..mobileMaxWidth) {
        val horizontalMargin = dipToPixels(16)
        return DashboardDisplayConfiguration(widthPixels,
                horizontalSpacing = horizontalMargin,
                dashboardColumnCount = 2,
                accountColumnCount = 2,
                inlinedQuickActionsColumnCount = 4)
    }

    // Tablet portrait
    if (widthPixels in mobileMaxWidth..tabletMaxWidth) {
        // A width of exactly mobileMaxWidth is already taken by the two-column branch above, so
        // the order of these checks decides it.
        return DashboardDisplayConfiguration(widthPixels,
                horizontalSpacing = dipToPixels(32), dashboardColumnCount = 3,
                accountColumnCount = 2, inlinedQuickActionsColumnCount = 5)
    }

    // Tablet landscape
    val useFullWidth = (widthPixels - dipToPixels(1040)) / 2
    // Caps content at 1040dp and centres it. For example, a 1280dp screen gets (1280 - 1040) / 2 =
    // 120dp margins. Narrower screens fall back to 32dp.
    val horizontalMargin = dipToPixels(32)
    return DashboardDisplayConfiguration(widthPixels,
            horizontalSpacing = maxOf(useFullWidth, horizontalMargin),
            dashboardColumnCount = 3,
            accountColumnCount = 2, inlinedQuickActionsColumnCount = 5)
}

/** Number of accounts that should be displayed per page.
 *
 * **Note**: when we only have 1 account column we need to handle the
 * case of [DisplayAccountsViewState.Expanded] specially: with fewer than 4
 * accounts, all of the accounts are rendered in one page.
 *
 * Compact mode shows as many accounts per page as there are account columns.
 *
 * Totals mode always renders everything in one page.
 */
fun DashboardDisplayConfiguration.numberOfAccountsPerPage(mode: DisplayAccountsViewState) =
        when (mode) {
            // One account per column, page by page.
            is DisplayAccountsViewState.Compact -> accountColumnCount
            // For a very small number of accounts in a single column, render everything on one page.
            is DisplayAccountsViewState.Expanded -> {
                // Single column with three accounts gives a page size of 3. With six accounts,
                // pages hold 4 each.
                if (this.accountColumnCount == 1 && mode.accounts.size < 4) {
                    mode.accounts.size
                } else if (accountColumnCount == 1) {
                    4
                } else {
                    // Two rows per column, which fills the two_by_two and two_by_three grids used
                    // for Expanded.
                    accountColumnCount * 2
                }
            }
            // Just render everything on one page.
            is DisplayAccountsViewState.Totals -> mode.totals.size
        }

/**
 * Grid shapes follow accountColumnCount so they hold exactly the number of accounts that
 * numberOfAccountsPerPage puts on a page.
 */
fun DashboardDisplayConfiguration.accountGroupLayoutResource(mode: DisplayAccountsViewState) =
        when (mode) {
            is DisplayAccountsViewState.Compact -> when (this.accountColumnCount) {
                1 -> R.layout.row_carousel_one_by_one
                2 -> R.layout.row_carousel_one_by_two
                else -> R.layout.row_carousel_one_by_three
            }
            is DisplayAccountsViewState.Expanded -> when (this.accountColumnCount) {
                1 -> R.layout.row_carousel_vertical_linear_layout
                2 -> R.layout.row_carousel_two_by_two
                else -> R.layout.row_carousel_two_by_three
            }
            is DisplayAccountsViewState.Totals -> when (this.accountColumnCount) {
                1 -> R.layout.row_carousel_vertical_linear_layout
                else -> R.layout.row_carousel_two_by_two
            }
        }
