/*
 * Enlarges a small view's touch area to the min_accessible_hit_box size by installing a
 * TouchDelegate on its parent.
 */
package com.welnemex.conversations.common.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.example.conversations.R
import kotlin.math.max

fun View.ensureViewHitRectForTouchSize() {
    val parent = parent
    if(parent is View) {
        val minAccessibleHitBox = context.resources.getDimensionPixelSize(R.dimen.min_accessible_hit_box)
        // Half the shortfall goes on each side, so a 48px minimum and a 30px height give 9px above
        // and below.
        val verticalOffset = max(0, minAccessibleHitBox - this.height) / 2
        val horizontalOffset = max(0, minAccessibleHitBox - this.width) / 2
        if (verticalOffset > 0 || horizontalOffset > 0) {
            val hitRect = Rect()
            getHitRect(hitRect)
            hitRect.top -= verticalOffset
            hitRect.left -= horizontalOffset
            hitRect.right += horizontalOffset
            hitRect.bottom += verticalOffset
            // A parent holds only one TouchDelegate, so this replaces any delegate set earlier on
            // it.
            parent.touchDelegate = TouchDelegate(hitRect, this)
        }
    }
}
