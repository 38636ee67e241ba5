/*
 * Draws a row of page dots with a filled dot for the current page, which slides between positions
 * as the scroll offset changes. render() stores the page count, index and offset and requests a
 * new layout. onMeasure sizes the view from the page count and dot radius. onDraw lays the dots
 * out with their centers 3 * radius apart, with the row centered in the padded width.
 */
package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.dashboard.R

class CirclePagingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The filled current dot uses radius, and the outlined page dots use the smaller fillRadius.
     * The spacing between dots is based on radius.
     */
    private var radius: Float = ViewUtil.dipToPixels(context, 5f)
    private val fillRadius: Float = ViewUtil.dipToPixels(context, 4f)

    /**
     * The total number of pages this view should represent
     */
    var totalPages: Int = 0

    /**
     * The current page's index
     */
    var currentPageIndex = 0

    /**
     * The current index's offset. When scrolling between indicators, the offset should be the position offset.
     */
    private var currentPageOffset = 0f

    // Theme Values
    private val paintFill: Paint
    private val paintPageFill: Paint

    init {
        val attributeArray = context.obtainStyledAttributes(attrs,
            R.styleable.CirclePagingIndicator
        )
        // Both colors default to transparent when the attribute is not set.
        val (activeDotColor, inactiveDotColor) =
            (attributeArray.getColor(R.styleable.CirclePagingIndicator_activeDotColor, Color.TRANSPARENT) to
                attributeArray.getColor(R.styleable.CirclePagingIndicator_inactiveDotColor,
                    Color.TRANSPARENT
                ))
        attributeArray.recycle()

        paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = activeDotColor
        }

        paintPageFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = ViewUtil.dipToPixels(context, 1f)
            color = inactiveDotColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val pages = totalPages

        // Nothing to draw.
        if (pages <= 0) {
            return
        }

        // x of the first dot's center, with the row of dots centered in the padded width
        val chevronOffset = paddingLeft + radius * 1.5f + (width - (paddingLeft + paddingRight)) / 2f - radius * pages * 3 / 2
        val cy = paddingTop + radius
        if (pages > 0) {
            for (pageIndex in 0 until pages) {
                val cx = pageIndex * radius * 3 + chevronOffset
                // A transparent inactive color skips drawing the outlines entirely.
                if (paintPageFill.alpha > 0) {
                    canvas.drawCircle(cx, cy, fillRadius, paintPageFill)
                }
            }
        }

        // The offset moves the filled dot toward the next page. With index 1 and offset 0.5 in the
        // example above, cx = 15 + 35 + 7.5 = 57.5, halfway between 50 and 65.
        val cx = currentPageIndex * (radius * 3) + chevronOffset + radius * currentPageOffset * 3
        canvas.drawCircle(cx, cy, radius, paintFill)
    }

    /**
     * Render the indicator with a specified total page count, current index and offset
     * @param pages The total number of pages
     * @param pageIndex The (current) page's index
     * @param offset The offset of the current index
     */
    fun render(pages: Int, pageIndex: Int, offset: Float) {
        // Nothing happens unless a value changes. requestLayout is needed because measureLong
        // depends on totalPages.
        if (totalPages != pages || currentPageIndex != pageIndex || currentPageOffset != offset) {
            totalPages = pages
            currentPageIndex = pageIndex
            currentPageOffset = offset
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureLong(widthMeasureSpec)
        val height = measureShort(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Without an exact size, the width is 2r for each page plus r for each gap, plus 1. For
     * example, 3 pages with radius 5 give 30 + 10 + 1 = 41. In AT_MOST mode this is capped at the
     * spec size.
     */
    private fun measureLong(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            val pages = totalPages
            // With no pages, the spec size is returned unchanged.
            if (pages <= 0) {
                result = specSize
            } else {
                result = ((paddingLeft + paddingRight) + (2f * pages * radius) + (radius * (pages - 1)) + 1).toInt()
                if (specMode == MeasureSpec.AT_MOST) result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    private fun measureShort(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // The height is one dot diameter plus vertical padding. This matches onDraw, which
            // places cy at paddingTop + radius.
            result = (2f * radius + paddingTop + paddingBottom + 1).toInt()
            if (specMode == MeasureSpec.AT_MOST) result = result.coerceAtMost(specSize)
        }
        return result
    }
}
