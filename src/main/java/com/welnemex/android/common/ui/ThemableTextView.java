/*
 * Tints the compound drawables of a text view from a color state list, read from the
 * ThemableTextView_drawableColor attribute or set in code. initialize resolves the list, and every
 * later drawable state change resolves it again against the current state. The color filter is
 * reapplied only when the resolved color changes. Drawables set afterwards are filtered at once
 * with the last resolved color.
 */
package com.welnemex.android.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.widget.AccessibleTextView;

/**
 * A TextView whose drawable color(s) adhere to a theme.
 */
public class ThemableTextView extends AccessibleTextView {

  /**
   * Source of the tint. It is never null once initialize has run, because a missing attribute
   * falls back to a list holding only transparent 0.
   */
  private ColorStateList mDrawableColors;
  /**
   * Last resolved color. It starts at Java's default of 0, so a resolved 0 is never applied and
   * the drawables stay unfiltered.
   */
  private int mCurrentDrawableColor;

  public ThemableTextView(Context context) {
    super(context);
    initialize(context, null, 0);
  }

  public ThemableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs, 0);
  }

  public ThemableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context, attrs, defStyleAttr);
  }

  @SuppressWarnings("RedundantCast")
  protected void initialize(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a = context.obtainStyledAttributes(attrs,
      com.welnemex.android.common.ui.R.styleable.ThemableTextView, defStyle, 0);

    mDrawableColors = TypedArraysKt.getColorStateList(a, context,
      com.welnemex.android.common.ui.R.styleable.ThemableTextView_drawableColor);
    if (mDrawableColors == null) {
      mDrawableColors =
          ColorStateList.valueOf((int) 0x00000000);
    }
    updateDrawableColor();
    a.recycle();
  }

  public void setDrawableColorFilterColor(int color) {
    mDrawableColors = ColorStateList.valueOf(color);
    updateDrawableColor();
  }

  private void updateDrawableColor() {
    if(mDrawableColors != null) {
      // States with no matching entry resolve to 0. Example: with the transparent fallback the
      // color is 0, which equals the starting field, so nothing is applied.
      final int color = mDrawableColors.getColorForState(getDrawableState(), 0);
      if (color != mCurrentDrawableColor) {
        mCurrentDrawableColor = color;
        applyDrawableColor();
      }
    }
  }

  private void applyDrawableColor() {
    Drawable drawables[] = getCompoundDrawables();
    for (Drawable drawable : drawables) {
      // mutate() gives each drawable its own state, so the MULTIPLY filter does not reach other
      // drawables loaded from the same resource.
      if (drawable != null)
        drawable.mutate().setColorFilter(mCurrentDrawableColor, PorterDuff.Mode.MULTIPLY);
    }
    // Calls the super version directly, because this class's override calls applyDrawableColor,
    // and the two would call each other without end.
    super.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
  }

  @Override
  public void setCompoundDrawablesWithIntrinsicBounds(
      Drawable left, Drawable top, Drawable right, Drawable bottom) {
    super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    // Newly set drawables are tinted with the last resolved color, if any, without waiting for a
    // state change.
    if (mCurrentDrawableColor != 0) {
      applyDrawableColor();
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // The state is resolved only after super has updated the drawable state, so pressed, disabled
    // and similar states pick their own tint.
    updateDrawableColor();
  }
}
