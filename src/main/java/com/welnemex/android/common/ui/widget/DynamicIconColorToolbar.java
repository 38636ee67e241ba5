/*
 * Adds a Toolbar setting that tints the navigation icon with a chosen color and keeps that tint
 * when the icon is replaced. The color is stored once. Both setNavigationIcon overloads and
 * setNavigationIconColor then route through updateNavigationIconColor, which applies it to
 * whatever icon is current.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class DynamicIconColorToolbar extends Toolbar {

    /**
     * Null until setNavigationIconColor is called; while null, icons are left untinted.
     */
    @Nullable private Integer mColor;

    public DynamicIconColorToolbar(Context context) {
        super(context);
    }

    public DynamicIconColorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicIconColorToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNavigationIconColor(@ColorInt int color) {
        mColor = color;
        updateNavigationIconColor();
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // The superclass is set first so that getNavigationIcon returns the new icon when the tint
        // is applied.
        super.setNavigationIcon(icon);
        updateNavigationIconColor();
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        super.setNavigationIcon(resId);
        updateNavigationIconColor();
    }

    private void updateNavigationIconColor() {
        // getNavigationIcon returns null when it's not currently set
        Drawable icon = getNavigationIcon();
        if (icon != null && mColor != null) {
            // mutate gives this icon its own drawable state, so the tint does not reach other
            // drawables loaded from the same resource. SRC_IN replaces the icon's colors with
            // mColor and keeps its alpha shape.
            icon.mutate().setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            icon.invalidateSelf();
        }
    }
}
