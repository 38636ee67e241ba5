/*
 * Keeps the dot indicator, the numeric counter and the previous and next buttons in step with the
 * current account page.
 */
package com.welnemex.android.dashboard.view

import android.widget.ImageView
import android.widget.TextView

internal class AccountPagingCallback(
  private val dotPagingIndicator: CirclePagingIndicator,
  private val numericPagingIndicator: TextView,
  private val fragment: DashboardFragment,
  private val previousAccountPage: ImageView,
  private val nextAccountPage: ImageView
) : (Int, Float, Int) -> Unit {
  override fun invoke(absoluteIndex: Int, offset: Float, cardCount: Int) {
    dotPagingIndicator.render(cardCount, absoluteIndex, offset)
    // The index starts at zero, so page 0 of 3 shows "1 / 3".
    numericPagingIndicator.text = "${absoluteIndex + 1} / $cardCount"
    fragment.renderPagingButtons(dotPagingIndicator, previousAccountPage, nextAccountPage)
  }
}
