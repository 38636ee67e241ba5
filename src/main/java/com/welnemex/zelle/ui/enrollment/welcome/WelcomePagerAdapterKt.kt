/*
 * Builds a rectangle foreground drawable whose shader factory recreates the gradient each time the
 * drawable is resized, so the gradient matches the frame's current height.
 */
@file:JvmName("WelcomePagerAdapterKt")

package com.welnemex.zelle.ui.enrollment.welcome

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.widget.FrameLayout

// Sets a vertical linear gradient foreground built from (position, color) stops.
internal fun applyGradient(frameLayout: FrameLayout, vararg gradient: Pair<Float, String>) {
  frameLayout.foreground = PaintDrawable().apply {
    shape = RectShape()
    shaderFactory = object : ShapeDrawable.ShaderFactory() {
      override fun resize(width: Int, height: Int): Shader {
        val positions = gradient.map { it.first }.toFloatArray()
        // Color.parseColor throws IllegalArgumentException on a malformed string, and that failure
        // surfaces at resize time, not when applyGradient is called.
        val colors = gradient.map { Color.parseColor(it.second) }.toIntArray()
        // Both x coordinates are 0, so the gradient runs top to bottom; LinearGradient requires
        // equal numbers of colors and positions.
        return LinearGradient(0f, 0f, 0f, height.toFloat(),
          colors,
          positions,
          Shader.TileMode.REPEAT)
      }
    }
  }
}
