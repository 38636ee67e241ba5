/*
 * Wraps the platform ProgressBar and, when inflated with attributes, reads an optional
 * indeterminateColor attribute. initialize applies that color as the indeterminate tint and then
 * checks for a test run.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.TestRun;
import com.welnemex.android.common.ui.TypedArraysKt;

/**
 * Progress bar that supports an indeterminate tint attribute and replaces the indeterminate
 * drawable with a static color during application test runs.
 */
public class ProgressBar extends android.widget.ProgressBar {
    /**
     * This constructor skips initialize, so neither the tint nor the test-run drawable is applied.
     */
    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressBar, defStyle, 0);

        // Null when the attribute is absent; the platform tint is then left as it was.
        final ColorStateList tintList = TypedArraysKt.getColorStateList(array, context,
                R.styleable.ProgressBar_indeterminateColor);
        if (tintList != null) {
            setIndeterminateTintList(tintList);
            // SRC_ATOP paints the tint only over the drawable's opaque pixels.
            setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        // The TypedArray is released before the test-run check, which does not read it.
        array.recycle();

        // The check runs after tinting, so in a test run the plain blue drawable replaces the
        // indeterminate drawable.
        if (TestRun.INSTANCE.isApplicationTestRun()) {
            setIndeterminateDrawable(new ColorDrawable(Color.BLUE));
        }
    }
}
