/*
 * A themable icon view that takes its default style from the theme's primaryIconImageViewStyle
 * attribute, so layouts need not name a style.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

@SuppressWarnings("unused")
public class PrimaryIconImageView extends ThemableIconImageView {
  public PrimaryIconImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs, R.attr.primaryIconImageViewStyle);
  }
}
