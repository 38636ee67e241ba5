/*
 * Image view that tints its drawable with a color picked from a ColorStateList for the current
 * drawable state, and picks it again whenever that state changes. The list comes from the
 * imageColor attribute during construction or from setImageColor later. updateDrawableColor
 * resolves the list and applies a multiply color filter only when the resolved color differs from
 * the last one applied.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TintContextWrapper;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.TypedArraysKt;

/**
 * Extends {@link android.widget.ImageView} with the option for selection states to reflect a change in image tint
 * color.  The normal color of a placeholder image should be set with the attribute
 * {@link R.styleable#ThemableImageView_imageColor} and programmatically with {@link #setImageColor(int)}.
 * A custom {@link ColorStateList} may be specified with {@link #setImageColor(ColorStateList)}.
 */
public class ThemableImageView extends AppCompatImageView {

    private @Nullable ColorStateList mImageColors;
    private int mCurrentImageColor;

    /**
     * Reads no attributes, so no tint is applied until setImageColor is called.
     */
    public ThemableImageView(Context context) {
        super(context);
    }

    public ThemableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public ThemableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Runs during the superclass constructor, so an override of this method or of
     * initializeAttributes executes before the subclass's own field initializers.
     */
    protected void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        initializeAttributes(context, attrs, defStyleAttr);
    }

    protected void initializeAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ThemableImageView, defStyleAttr, 0);
        mImageColors = TypedArraysKt.getColorStateList(array, context, R.styleable.ThemableImageView_imageColor);
        updateDrawableColor();
        array.recycle();
    }

    public void setImageColor(@Nullable ColorStateList imageColors) {
        mImageColors = imageColors;
        updateDrawableColor();
    }

    public void setImageColor(@ColorInt int imageColor) {
        setImageColor(ColorStateList.valueOf(imageColor));
    }

    /**
     * Resetting mCurrentImageColor to 0 lets the next nonzero color pass the change check in
     * updateDrawableColor.
     */
    public void clearImageColor() {
        mCurrentImageColor = 0;
        mImageColors = null;
        clearColorFilter();
    }

    /**
     * mCurrentImageColor starts at 0, so a state that resolves to the default 0 applies no filter.
     * With a list of red when pressed and grey otherwise, pressing changes the resolved color and
     * applies the filter again.
     */
    protected void updateDrawableColor() {
        if (mImageColors != null) {
            final int newColor = mImageColors.getColorForState(getDrawableState(), 0 /* no color */);
            if (newColor != mCurrentImageColor) {
                mCurrentImageColor = newColor;
                applyDrawableColor();
            }
        }
    }

    /**
     * MULTIPLY scales each channel of the drawable by the color, so white areas take the color
     * fully and black areas stay black.
     */
    private void applyDrawableColor() {
        clearColorFilter();
        setColorFilter(mCurrentImageColor, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateDrawableColor();
    }

    /**
     * AppCompat can wrap the view's context in a TintContextWrapper; in that case this returns the
     * wrapped context.
     */
    protected Context getBaseContext() {
        Context context = getContext();
        if (context instanceof TintContextWrapper) {
            return ((TintContextWrapper) context).getBaseContext();
        } else {
            return context;
        }
    }

}
