/*
 * Draws one dot per real page of a circular ViewPager and highlights the dot for the current page.
 * setupWithViewPager must be called after the adapter is set, and dots are built and the page
 * listener attached only when the adapter reports a data change. Each change rebuilds the dots if
 * their number differs and swaps the page listener. That listener clears all dots and selects the
 * one mapped from the pager position, folding the two edge pages onto the last and first dots.
 */
package com.welnemex.zelle.ui.common.view.indicators

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welnemex.zelle.ui.R

class CircularPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * A null adapter means nothing is registered and the indicator stays empty.
     */
    fun setupWithViewPager(pager: ViewPager) {
        pager.adapter?.let { adapter ->
            adapter.registerDataSetObserver(
                object : DataSetObserver() {
                    override fun onChanged() {
                        refreshDots(adapter)
                        listenPageChanges(pager)
                    }
                }
            )
        }
    }

    private fun refreshDots(adapter: PagerAdapter) {
        // With 5 adapter pages, 3 dots are expected, and the views are rebuilt only when that
        // count changes.
        if (adapter.count - 2 != childCount) {
            removeAllViews()
            // The two edge pages of the circular adapter get no dot
            addDots(adapter.count - 2)
        }
    }

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private fun listenPageChanges(pager: ViewPager) {
        // Removing the previous listener keeps repeated data changes from stacking listeners on
        // the pager.
        pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
        pager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    unselectAllDots()
                    selectDot(position)
                }
            }.also { pageChangeListener = it }
        )
    }

    private fun unselectAllDots() {
        children.forEach {
            it.isSelected = false
        }
    }

    private fun selectDot(position: Int) {
        when {
            position == 0 -> {
                // Leading edge page maps to the last dot
                getChildAt(childCount - 1).isSelected = true
            }
            // With 3 dots, position 4 lands here, while positions 1 to 3 fall through to dots 0 to
            // 2.
            position > childCount -> {
                // Trailing edge page maps to the first dot
                getChildAt(0).isSelected = true
            }
            else -> {
                getChildAt(position - 1).isSelected = true
            }
        }
    }

    private fun addDots(dotsQuantity: Int) {
        repeat(dotsQuantity) {
            addDot()
        }
    }

    private fun addDot() {
        addView(dotView())
    }

    private fun dotView() =
        View(context).apply {
            val dotSize = resources.getDimensionPixelSize(R.dimen.zelle_size_dot)
            val layoutParams = LayoutParams(dotSize, dotSize)
            val dotMargin = resources.getDimensionPixelSize(R.dimen.zelle_margin_dot)
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
            this.layoutParams = layoutParams
            setBackgroundResource(R.drawable.zelle_dot_selector)
        }
}
