/*
 * Sets up the card-management dashboard card as a horizontal list that snaps one item at a time. A
 * paging decoration reports the scroll position. The holder uses it to choose between a page
 * counter, a dot indicator and the arrow buttons, and the arrow clicks scroll to a page read from
 * the indicator.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.dashboard.databinding.CardCardManagementBinding
import com.welnemex.android.dashboard.view.PagingDecoration
import kotlin.math.max
import kotlin.math.min

@SuppressLint("SetTextI18n")
@Suppress("MagicNumber")
class CardManagementDashboardCardHolder : CustomViewBindingRecyclerHolder<CardCardManagementBinding>() {

    val pagingDecoration = PagingDecoration { position, positionOffset, count ->
        views.pageCount.isVisible = count > 5
        // More than five pages shows text such as "3 / 8", two to five pages shows the dot
        // indicator with the scroll offset, and zero or one page shows neither.
        views.pagingIndicator.isVisible = count in 2..5
        // Arrows are hidden for a single page and kept in layout (invisible) at the ends
        views.previous.visibility = when {
            count <= 1 -> View.GONE
            position == 0 -> View.INVISIBLE
            else -> View.VISIBLE
        }
        views.next.visibility = when {
            count <= 1 -> View.GONE
            // With a count of 4, position 3 is the last page, so next is hidden but still takes up
            // space.
            position + 1 == count -> View.INVISIBLE
            else -> View.VISIBLE
        }
        views.pageCount.text = "${position + 1} / $count"
        views.pagingIndicator.render(count, position, positionOffset)
    }

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        with(views.cardManagementList) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(pagingDecoration)
            PagerSnapHelper().attachToRecyclerView(this)
            EpoxyVisibilityTracker().attach(this)
        }
        views.next.setOnClickListener {
            views.cardManagementList.smoothScrollToPosition(nextPage())
        }
        views.previous.setOnClickListener {
            views.cardManagementList.smoothScrollToPosition(previousPage())
        }
    }

    /**
     * Steps one page forward from the indicator's current page, capped at its total page count;
     * for example, page 2 of 4 gives 3.
     */
    private fun nextPage(): Int {
        val currentPage = views.pagingIndicator.currentPageIndex
        val totalPages = views.pagingIndicator.totalPages
        return min(currentPage + 1, totalPages)
    }

    /**
     * Steps one page back, clamped at 0.
     */
    private fun previousPage(): Int {
        val currentPage = views.pagingIndicator.currentPageIndex
        return max(currentPage - 1, 0)
    }
}
