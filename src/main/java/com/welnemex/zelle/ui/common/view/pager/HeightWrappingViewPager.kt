/*
 * Makes a ViewPager as tall as its tallest page. onMeasure measures every child with the pager's
 * width and no height limit, then passes the largest measured height as an exact height to
 * ViewPager's own measuring.
 */
package com.welnemex.zelle.ui.common.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class HeightWrappingViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0

        (0 until childCount).forEach {
            getChildAt(it).run {
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                measure(widthMeasureSpec, measureSpec)

                if (measuredHeight > maxChildHeight) {
                    maxChildHeight = measuredHeight
                }
            }
        }

        // With no children, or only zero-height ones, the height spec from the parent is kept
        // unchanged.
        val newHeight = if (maxChildHeight != 0) {
            View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, newHeight)
    }
}
