/*
 * Shows the theme background drawable center-cropped under a color filter that can fade between
 * colors, and keeps the filter color across state save and restore. The current color is tracked
 * in a field, written into a SavedState parcel and reapplied on restore unless the overlay was
 * cleared first.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.grip.R;

/**
 * Displays the theme's background image, center-cropped, with an optional animated color overlay.
 */
public class BackgroundImage extends AppCompatImageView {
    /**
     * The color the filter is at or is animating toward; TRANSPARENT means no overlay.
     */
    private int mCurrentFilterColor;

    /**
     * Set by clearOverlayColor so that the next restore does not bring back the saved color; each
     * restore resets it.
     */
    private boolean mShouldIgnoreRestoredColor = false;

    public BackgroundImage(Context context) {
        super(context);
        initialize(context);
    }

    public BackgroundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public BackgroundImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        mCurrentFilterColor = Color.TRANSPARENT;

        setScaleType(ScaleType.CENTER_CROP);
        setImageDrawable(AttributeExtensionsKt.getDrawableFromAttr(getContext(), R.attr.fi_background));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);
        savedState.colorFilterValue = mCurrentFilterColor;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; any other Parcelable type makes
        // this cast throw ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        if (!mShouldIgnoreRestoredColor) {
            mCurrentFilterColor = savedState.colorFilterValue;
            setColorFilter(mCurrentFilterColor);
        }

        mShouldIgnoreRestoredColor = false;
    }

    /**
     * Sets and animates a color filter into place over the background image.
     *
     * @param colorAttr a theme attribute that resolves to the overlay color
     */
    public void setOverlayColor(final int colorAttr) {
        final int color = AttributeExtensionsKt.getColorIntFromAttr(getContext(), colorAttr);

        // Requesting the color already in place, or already being animated to, starts no
        // animation.
        if (mCurrentFilterColor == color) {
            return;
        }

        // The applier is given the new and current colors and setColorFilter as its target; the
        // animation runs for 350 ms.
        startAnimation(new AnimatorUtil.TransformationBuilder()
                .withApplier(AnimatorUtil.buildColorTransitionTransformationApplier(color, mCurrentFilterColor, this::setColorFilter))
                .withDuration(350)
                .withListener(new AnimatorUtil.SmartAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The field changes when the animation starts rather than when it ends, so
                        // a state save mid-animation records the target color and a repeat call
                        // with it returns early.
                        mCurrentFilterColor = color;
                    }
                }).build());
    }

    /**
     * Clears the color filter.
     */
    public void clearOverlayColor() {
        mShouldIgnoreRestoredColor = true;
        clearColorFilter();
        // Resetting to TRANSPARENT lets a later setOverlayColor animate from no overlay.
        mCurrentFilterColor = Color.TRANSPARENT;
    }

    public static class SavedState extends BaseSavedState {
        public int colorFilterValue;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Must read fields in the order writeToParcel writes them: the superclass state first,
            // then the color.
            colorFilterValue = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(colorFilterValue);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
