/*
 * Tints the image with a chosen color while it is pressed and clears the tint otherwise. The color
 * comes from the pressedColor styled attribute or from setPressableColor.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnemex.grip.R;

/**
 * An ImageView that changes the color filter when pressed.
 */
public class PressableImageView extends AppCompatImageView {

  private int mPressedColor;

  public PressableImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs, 0);
  }

  public PressableImageView(final Context context, final AttributeSet attrs,
                            final int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs, defStyle);
  }

  /**
   * Set the values based on the attributes in {@code style}.
   */
  protected void initialize(final Context context, final AttributeSet attrs, final int defStyle) {
    final TypedArray a
            = context.obtainStyledAttributes(attrs, R.styleable.PressableImageView, defStyle, 0);
    // The default of 0 is fully transparent, so under SRC_ATOP the pressed tint shows nothing
    // unless the attribute is set.
    mPressedColor = a.getColor(R.styleable.PressableImageView_pressedColor, 0);

    // Recycling returns the TypedArray for reuse, so it must not be read after this.
    a.recycle();
  }

  public void setPressableColor(final int color) {
      mPressedColor = color;
      invalidate();
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Runs on each drawable state change, so the filter follows the pressed state. SRC_ATOP paints
    // the color only over the image's opaque pixels.
    final ColorFilter colorFilter = isPressed() ?
        new PorterDuffColorFilter(mPressedColor, PorterDuff.Mode.SRC_ATOP) : null;
    setColorFilter(colorFilter);
  }
}
