package com.welnemex.conversations.common

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.dipToPixels

/**
 * A [ShapeDrawable] filled with a single color, with optionally rounded corners.
 * @param context The context, used to convert the corner radius from dips to pixels
 * @param color The fill color
 * @param topLeftRounded If the top left corner should be rounded or not
 * @param topRightRounded If the top right corner should be rounded or not
 * @param bottomLeftRounded If the bottom left corner should be rounded or not
 * @param bottomRightRounded If the bottom right corner should be rounded or not
 * @param cornerRadiusInDips The corner radius, in dips
 */
class RoundedCornerDrawable(
    context: Context,
    color: Int,
    topLeftRounded: Boolean = true,
    topRightRounded: Boolean = true,
    bottomLeftRounded: Boolean = true,
    bottomRightRounded: Boolean = true,
    cornerRadiusInDips: Int = 16
) : ShapeDrawable(), OptionSideEffects {
    init {

        // Converted once at construction; the radius is not recomputed later.
        val p = context.dipToPixels(cornerRadiusInDips.toFloat())
        val tlDim = if (topLeftRounded) p else 0f
        val trDim = if (topRightRounded) p else 0f
        val blDim = if (bottomLeftRounded) p else 0f
        val brDim = if (bottomRightRounded) p else 0f

        // Eight values, an x and y radius per corner, clockwise from top left, so bottom right
        // precedes bottom left. Null inset and inner radii give a solid shape with no hole.
        shape = RoundRectShape(
            floatArrayOf(tlDim, tlDim, trDim, trDim, brDim, brDim, blDim, blDim),
            null,
            null
        )
        paint.setColor(color)
    }
}
