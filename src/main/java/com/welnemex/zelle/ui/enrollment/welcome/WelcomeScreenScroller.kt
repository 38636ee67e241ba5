package com.welnemex.zelle.ui.enrollment.welcome

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * Slows the welcome pager's page changes, so an automatic advance glides to the next page.
 */
internal class WelcomeScreenScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS)
    }

    private companion object {
        const val SCROLL_DURATION_MS = 800
    }
}
