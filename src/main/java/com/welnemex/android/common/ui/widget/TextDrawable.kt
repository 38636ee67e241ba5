/*
 * Draws one line of text with a FloatingLabelTextPaint and sizes itself to the measured text width
 * and the given font height. When allCaps is set, the text is uppercased in the default locale
 * before measuring, so the bounds match what is drawn.
 */
package com.welnemex.android.common.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import java.util.Locale

class TextDrawable(
  text: String,
  color: Int,
  private val fontHeight: Float,
  private val verticalOffset: Int,
  bold: Boolean,
  allCaps: Boolean,
  typeface: String,
) : Drawable() {

  private val text = if (allCaps) text.uppercase(Locale.getDefault()) else text
  private val paint: TextPaint = FloatingLabelTextPaint(
    color,
    fontHeight,
    bold,
    typeface,
  )

  init {
    // Runs after text and paint are initialized, because Kotlin runs initializers in declaration
    // order, so measureText sees the final text.
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
  }

  override fun draw(canvas: Canvas) {
    // With x at 0, verticalOffset is the baseline, e.g. 16 draws the text 16px below the top
    // bound.
    canvas.drawText(text, 0f, verticalOffset.toFloat(), paint)
  }

  override fun getOpacity() = PixelFormat.TRANSLUCENT
  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getIntrinsicHeight() = fontHeight.toInt()
  /**
   * The width is truncated, e.g. 47.6 becomes 47.
   */
  override fun getIntrinsicWidth() = paint.measureText(text).toInt()
}
