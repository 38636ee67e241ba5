/*
 * Builds a solid-color rectangle whose four corners can each be rounded or square, for use as a
 * view background. The constructor turns the four flags into a radius array for a RoundRectShape
 * and sets the paint color; the radius is in pixels, not dp.
 */
package com.welnemex.zelle.ui.common.view.drawables

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt

class RoundedCornerFilledDrawable(
    @ColorInt color: Int,
    topLeftRounded: Boolean = true,
    topRightRounded: Boolean = true,
    bottomLeftRounded: Boolean = true,
    bottomRightRounded: Boolean = true,
    cornerRadiusPx: Int = 4
) : ShapeDrawable() {

    val cornerRadius = cornerRadiusPx.toFloat()

    init {
        // Holds eight values, an x and a y radius for each corner, clockwise from top-left. For
        // example, the defaults give eight 4f values, and topLeftRounded = false makes the first
        // two 0f.
        val radius = floatArrayOf(
            if (topLeftRounded) cornerRadius else 0f,
            if (topLeftRounded) cornerRadius else 0f,

            if (topRightRounded) cornerRadius else 0f,
            if (topRightRounded) cornerRadius else 0f,

            if (bottomRightRounded) cornerRadius else 0f,
            if (bottomRightRounded) cornerRadius else 0f,

            if (bottomLeftRounded) cornerRadius else 0f,
            if (bottomLeftRounded) cornerRadius else 0f
        )

        val shape = RoundRectShape(radius, null, null)

        this.shape = shape
        this.paint.color = color
    }
}
