/*
 * Reserves space under each row except the last and paints the theme's divider there, moving the
 * inset to the right end in right-to-left layouts. The drawable and the inset are read once, at
 * construction. Both the offsets and the drawing skip the row whose adapter position is itemCount
 * - 1.
 */
package com.welnemex.zelle.ui.common.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider between the rows of a vertical list, inset from the start by the
 * given dimension. No divider follows the last row.
 */
class InsetVerticalDivider(
    context: Context,
    @DimenRes insetRes: Int,
) : RecyclerView.ItemDecoration() {

    private val inset = context.resources.getDimensionPixelSize(insetRes)

    /**
     * The typed array is recycled after the drawable is read. A theme without listDivider gives
     * null, and then nothing is drawn.
     */
    private val divider: Drawable? =
        context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
            val drawable = getDrawable(0)
            recycle()
            drawable
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(0, 0, 0, if (isLast) 0 else divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // In RTL the inset trims the right end instead of the left.
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) 0 else inset
        val right = parent.width - parent.paddingRight - if (rtl) inset else 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            // Adding translationY keeps the line under its row while the row animates.
            val top = child.bottom + child.translationY.toInt()
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
