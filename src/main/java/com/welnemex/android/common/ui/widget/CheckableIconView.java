/*
 * Shows a checkmark circle over a frame when checked, optionally animating its appearance. Each
 * constructor inflates the same child layout and looks up the circle view before any state is set.
 * setChecked records the flag and then shows or hides the circle. Animation only runs when
 * setShouldAnimate(true) has been called and the circle's current visibility actually has to
 * change.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.R;

public class CheckableIconView extends FrameLayout implements Checkable {
    private ThemableImageView mCheckedCircle;
    /**
     * Length in milliseconds of the scale animations; fixed at 200 in initialize.
     */
    private int mAnimationDuration;
    private boolean mChecked;
    /**
     * Defaults to false, so the circle is shown or hidden instantly until a caller turns animation
     * on.
     */
    private boolean mShouldAnimate;

    public CheckableIconView(Context context) {
        super(context);
        initialize(context);
    }

    public CheckableIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CheckableIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_checkable_icon_root, this, true);
        mCheckedCircle = (ThemableImageView) findViewById(R.id.checked_circle);
        mAnimationDuration = 200;
    }

    public void setShouldAnimate(boolean animate) {
        mShouldAnimate = animate;
    }

    private void showChecked() {
        // If the circle is already visible, replaying the fly-in would restart it from scale 0, so
        // a repeated setChecked(true) only sets visibility.
        if (!mShouldAnimate || mCheckedCircle.getVisibility() == VISIBLE) {
            mCheckedCircle.setVisibility(VISIBLE);
        } else {
            // Scales the circle from 0 to 1 over mAnimationDuration.
            AnimatorUtil.buildScaleFlyIn(mCheckedCircle, mAnimationDuration,
                    null, 0f, 1f).start();
        }
    }

    private void showUnchecked() {
        // The mirror of showChecked: a circle that is already hidden is set to GONE without
        // playing the 1 to 0 fly-out.
        if (!mShouldAnimate || mCheckedCircle.getVisibility() != VISIBLE) {
            mCheckedCircle.setVisibility(GONE);
        } else {
            AnimatorUtil.buildScaleFlyOut(mCheckedCircle, mAnimationDuration,
                    1f, 0f).start();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // The visual update runs on every call, even when the value is unchanged; the visibility
        // checks in showChecked and showUnchecked keep that from re-animating.
        mChecked = checked;
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
