/*
 * Context helpers that convert dp to pixels and resolve a theme colour attribute to a colour int.
 */
package com.welnemex.conversations.common.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Converts a dimension in density independent pixels (dp) to device specific pixels.
 */
fun Context.dipToPixels(dipValue: Float): Float {
    // Scales by display density, so 64dp at density 2.0 gives 128 pixels.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
            resources.displayMetrics)
}

fun Context.getColorIntFromAttr(@AttrRes colorAttr: Int): Int {
    val typedArray = theme.obtainStyledAttributes(intArrayOf(colorAttr))
    // If the attribute is not a resource reference, the id is 0 and getColor throws.
    val colorResourceId = typedArray.getResourceId(0, 0)
    val colorInt = ContextCompat.getColor(this, colorResourceId)
    // The TypedArray is recycled after reading, as its API requires.
    typedArray.recycle()
    return colorInt
}
