package com.welnemex.android.dashboard.view

import android.content.Context
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.account.DisplayAccountsViewState

/** Determine what the dashboard should look like for this display.  */
fun Context.calculateDashboardDisplayConfiguration(): DashboardDisplayConfiguration {
    val metrics = resources.displayMetrics
    val widthPixels = metrics.widthPixels

    val dipToPixels = { dip: Int -> ViewUtil.dipToPixels(this, dip).toInt() }

    val mobileMinWidth = dipToPixels(470)
    val mobileMidWidth = dipToPixels(767)
    val mobileMaxWidth = dipToPixels(834)

    val tabletMinWidth = dipToPixels(768)
    val tabletMaxWidth = dipToPixels(1200)

    // When on mobile, we have to form columns of up to 4 block/buttons.
    if (widthPixels < mobileMinWidth) {
        return DashboardDisplayConfiguration(widthPixels,
                horizontalMargin = dipToPixels(16), mainColumnCount = 1,
                accountColumnCount = 1, buttonsPerRow = 4)
    }

    // Phone, "wide"
    if (widthPixels in mobileMinWidth..mobileMidWidth) {
        val horizontalMargin = dipToPixels(32)
        // Centres a 512dp-wide content area once the margin exceeds 32dp. For example, a 600dp
        // screen gets (600 - 512) / 2 = 44dp on each side.
        val useFullWidth = (widthPixels - dipToPixels(512)) / 2
        return DashboardDisplayConfiguration(widthPixels,
                horizontalMargin = maxOf(useFullWidth, horizontalMargin),
                mainColumnCount = 1, accountColumnCount = 1, buttonsPerRow = 4)
    }

    // Phone "landscape" or very small tablet
    if (widthPixels in tabletMinWidth..mobileMaxWidth) {
        val horizontalMargin = dipToPixels(16)
        return DashboardDisplayConfiguration(widthPixels,
                horizontalMargin = horizontalMargin,
                mainColumnCount = 2,
                accountColumnCount = 2,
                buttonsPerRow = 4)
    }

    // Tablet portrait
    if (widthPixels in mobileMaxWidth..tabletMaxWidth) {
        // A width of exactly mobileMaxWidth is already taken by the two-column branch above, so
        // the order of these checks decides it.
        return DashboardDisplayConfiguration(widthPixels,
                horizontalMargin = dipToPixels(32), mainColumnCount = 3,
                accountColumnCount = 2, buttonsPerRow = 5)
    }

    // Tablet landscape
    val useFullWidth = (widthPixels - dipToPixels(1040)) / 2
    // Caps content at 1040dp and centres it. For example, a 1280dp screen gets (1280 - 1040) / 2 =
    // 120dp margins. Narrower screens fall back to 32dp.
    val horizontalMargin = dipToPixels(32)
    return DashboardDisplayConfiguration(widthPixels,
            horizontalMargin = maxOf(useFullWidth, horizontalMargin),
            mainColumnCount = 3,
            accountColumnCount = 2, buttonsPerRow = 5)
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
