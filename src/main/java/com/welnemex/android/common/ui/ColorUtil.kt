package com.welnemex.android.common.ui

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtil {
    /**
     * @param fromColor Start [Color] for interpolation.
     * @param toColor  End [Color] for interpolation.
     * @param interpolatedValue Single float value representing the distance between [fromColor] and [toColor]
     * The value is [0..1], 0 representing [fromColor], 1 representing [toColor]
     * @return a color integer that represent the interpolated color.
     */
    fun interpolatedColor(@ColorInt fromColor: Int, @ColorInt toColor: Int, interpolatedValue: Float): Int {
        // Each channel is extracted in the range 0..255.
        val toAlpha: Int = Color.alpha(toColor)
        val toRed: Int = Color.red(toColor)
        val toBlue: Int = Color.blue(toColor)
        val toGreen: Int = Color.green(toColor)

        val fromAlpha: Int = Color.alpha(fromColor)
        val fromRed: Int = Color.red(fromColor)
        val fromBlue: Int = Color.blue(fromColor)
        val fromGreen: Int = Color.green(fromColor)

        // Each channel moves linearly as from - (from - to) * t, truncated by toInt. For example,
        // red going from 200 to 100 at t = 0.25 gives 175. A t outside 0..1 extrapolates past the
        // ends.
        return Color.argb((fromAlpha - (fromAlpha - toAlpha) * interpolatedValue).toInt(),
            (fromRed - (fromRed - toRed) * interpolatedValue).toInt(),
            (fromGreen - (fromGreen - toGreen) * interpolatedValue).toInt(),
            (fromBlue - (fromBlue - toBlue) * interpolatedValue).toInt())
    }
}
