/*
 * Maps a float linearly from one range onto another and clamps the result to the target range.
 */
package com.welnemex.zelle.ui.common.extensions

interface MathSyntax {
    fun Float.mapRange(fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float {
        // Mapping 50 from 0..100 onto 0..1 gives 0.5. Mapping 150 gives 1.5, which is then clamped
        // to 1.
        val mappedValue = (this - fromLow) / (fromHigh - fromLow) * (toHigh - toLow) + toLow
        return when {
            mappedValue < toLow -> toLow
            mappedValue > toHigh -> toHigh
            else -> mappedValue
        }
    }
}
