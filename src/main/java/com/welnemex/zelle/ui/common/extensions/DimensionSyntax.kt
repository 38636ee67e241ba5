/*
 * Converts density-independent pixels to physical pixels using the context's display metrics.
 */
package com.welnemex.zelle.ui.common.extensions

import android.content.Context
import android.util.TypedValue

interface DimensionSyntax {
    fun Context.dipToPixels(dipValue: Float): Float {
        // On a screen with density 2.0, an input of 8 returns 16f. The result can be fractional
        // and is not rounded.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }
}
