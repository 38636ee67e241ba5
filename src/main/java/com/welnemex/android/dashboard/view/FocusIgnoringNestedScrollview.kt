package com.welnemex.android.dashboard.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that does not scroll to a child when it takes focus or asks for a rectangle
 * on screen (a card's web view or list would otherwise pull the dashboard to itself while it
 * loads). Scrolling by the user is unchanged.
 */
class FocusIgnoringNestedScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
