package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.TypedArraysKt;

/**
 * Same as {@link ThemableImageView}, but adds a {@link ShapeDrawable} background to the image view.
 * The color of this shape is set with {@link R.styleable#ThemableIconImageView_iconBackgroundColor}
 * and also responds to selection states like {@link #setEnabled(boolean)}.
 */
public class ThemableIconImageView extends ThemableImageView {

    private ColorStateList mBackgroundColors;

    /**
     * Delegates with no default style attribute.
     */
    public ThemableIconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemableIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This runs from the superclass constructor. The oval created here must stay the background,
     * because setBackgroundIconColor and updateColorStateChange cast getBackground() to
     * ShapeDrawable.
     */
    @Override
    protected void initializeAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initializeAttributes(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ThemableIconImageView, defStyleAttr, 0);
        mBackgroundColors = TypedArraysKt.getColorStateList(array, context, R.styleable.ThemableIconImageView_iconBackgroundColor);
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        setBackgroundDrawable(background);
        array.recycle();
    }

    /**
     * This replaces any state list with a single color, so later state changes no longer vary the
     * background.
     */
    public void setBackgroundIconColor(int color) {
        mBackgroundColors = ColorStateList.valueOf(color);
        ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        getBackground().invalidateSelf();
    }

    private void updateColorStateChange() {
        // A null list leaves the paint unchanged. A state matched by no entry paints color 0,
        // which is transparent.
        if (mBackgroundColors != null) {
            final int newColor = mBackgroundColors.getColorForState(getDrawableState(), 0 /* no color */);
            // paint directly so the state list is kept for later state changes
            ((ShapeDrawable) getBackground()).getPaint().setColor(newColor);
            getBackground().invalidateSelf();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateColorStateChange();
    }

}
