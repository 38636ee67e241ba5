/*
 * Shows a footer that swaps between a full-width action button and a labelled progress bar,
 * keeping one of them visible. The mShowingProgress flag decides which one. showProgress sets it,
 * then either switches visibilities at once or cross-fades the two alphas. The flag is saved and
 * restored with the instance state, so the footer comes back in the same mode. The progress label,
 * button text and enabled state come from the BodyFooterButtonView styleable attributes. Button
 * clicks go through a wrapper that hides the keyboard after the caller's listener runs.
 */
package com.welnemex.android.common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.ViewUtil;

/**
 * A view that holds a "progress view" and the "action button view." The "action button view" is a button
 * extending the width of the footer, while the "progress view" is a labeled progress bar. Only one of them
 * is shown at a time.
 */
public class BodyFooterButtonView extends FrameLayout {

    private LinearLayout mProgressView;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private CallToActionButton mActionButton;

    /**
     * True when the progress view should be the one showing. Both update paths read it, and so do
     * the animation end listeners, so the value at the end of a fade decides the final visibility.
     */
    private boolean mShowingProgress;

    public BodyFooterButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyFooterButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_body_button_footer, this, true);

        mProgressView = (LinearLayout) findViewById(R.id.progress_view);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mProgressText = (TextView) findViewById(R.id.progress_label);
        mActionButton = (CallToActionButton) findViewById(R.id.action_button);

        // A missing text attribute yields null, which leaves that text empty. buttonEnabled
        // defaults to true when unset.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BodyFooterButtonView, defStyle, 0);
        mProgressText.setText(a.getString(R.styleable.BodyFooterButtonView_progressText));
        mActionButton.setText(a.getString(R.styleable.BodyFooterButtonView_buttonText));
        setButtonEnabled(a.getBoolean(R.styleable.BodyFooterButtonView_buttonEnabled, true));
        // recycle must come after all the reads above; the TypedArray must not be used after this
        // call.
        a.recycle();

        // The flag starts false, so a new footer shows the button, with the progress view GONE.
        updateViewStateInstantly();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.mShowingProgress = mShowingProgress;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state not written by this class goes straight to super and leaves the current mode
        // unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mShowingProgress = savedState.mShowingProgress;
        // The restored mode is applied without animation, so no fade plays when the view is
        // recreated.
        updateViewStateInstantly();
    }

    public void setButtonText(int text) {
        mActionButton.setText(text);
    }

    public void setButtonText(String text) {
        mActionButton.setText(text);
    }

    public CharSequence getButtonText() {
        return mActionButton.getText();
    }

    public void clickButton() {
        mActionButton.performClick();
    }

    public void setButtonEnabled(boolean enabled) {
        mActionButton.setEnabled(enabled);
    }

    public void setChildrenFocusable(boolean focusable) {
        ViewUtil.setViewAccessibility(mProgressText, focusable);
        ViewUtil.setViewAccessibility(mActionButton, focusable);
    }

    public boolean isButtonEnabled() {
        return mActionButton.isEnabled();
    }

    public void showProgress(boolean show) {
        showProgress(show, false);
    }

    public void showProgress(boolean show, boolean animate) {
        // The flag is set before either update path runs, because both of them, and the animation
        // listeners, read it.
        mShowingProgress = show;
        if (animate) {
            animateUpdateViewState();
        } else {
            updateViewStateInstantly();
        }

        // Accessibility handling for the label is requested only when entering progress mode;
        // switching back to the button does nothing here.
        if (isShowingProgress()) {
            AccessibilityUtil.delayedEventFocusForAccessibility(mProgressText);
        }
    }

    public boolean isShowingProgress() {
        return mShowingProgress;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden child takes no part in sizing the FrameLayout.
     */
    private void updateViewStateInstantly() {
        mProgressView.setVisibility(mShowingProgress ? VISIBLE : GONE);
        mActionButton.setVisibility(mShowingProgress ? GONE : VISIBLE);
    }

    private void animateUpdateViewState() {
        updateViewState(250);
    }

    private void updateViewState(int duration) {
        // XOR with 1 flips 0 and 1. Showing progress gives to=1 and from=0: the progress view
        // fades from 0 to 1 while the button fades from 1 to 0. Hiding progress reverses both.
        final int to = mShowingProgress ? 1 : 0;
        final int from = to ^ 1;

        ObjectAnimator progressAnimator = new AnimatorUtil.ObjectAnimatorBuilder(mProgressView, "alpha").withValues(from, to)
                .withDuration(duration)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Alpha is set to the start value before the view turns VISIBLE, so a view
                        // that was GONE appears at the start of its fade, not at a stale alpha.
                        mProgressView.setAlpha(from);
                        mProgressView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The current flag is checked rather than the captured one, so a
                        // showProgress(true) issued during a fade-out is not undone when that fade
                        // ends.
                        if (!mShowingProgress) {
                            mProgressView.setVisibility(GONE);
                        }
                    }
                }).withInterpolator(new AccelerateInterpolator())
                .build();

        // The button runs the opposite range, from to back to from, so its alpha mirrors the
        // progress view's.
        ObjectAnimator actionAnimator = new AnimatorUtil.ObjectAnimatorBuilder(mActionButton, "alpha").withValues(to, from)
                .withDuration(duration)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mActionButton.setAlpha(to);
                        mActionButton.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // This mirrors the progress listener: the button goes GONE only if
                        // progress mode is still active when its fade ends.
                        if (mShowingProgress) {
                            mActionButton.setVisibility(GONE);
                        }
                    }
                }).withInterpolator(new AccelerateInterpolator())
                .build();

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators start together, giving a cross-fade rather than one view fading after the
        // other.
        animatorSet.playTogether(progressAnimator, actionAnimator);
        animatorSet.start();
    }

    public void setOnButtonClickListener(final OnClickListener onCallToActionListener) {
        // The caller's listener runs first; then the keyboard is hidden using the clicked view.
        OnClickListener wrapper = view -> {
            onCallToActionListener.onClick(view);
            ViewUtil.hideKeyboard(view);
        };
        mActionButton.setOnClickListener(wrapper);
    }

    static class SavedState extends BaseSavedState {

        boolean mShowingProgress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel parcel) {
            super(parcel);
            // The int is read back after the super state, in the order writeToParcel wrote it: 1
            // means progress mode.
            mShowingProgress = parcel.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(mShowingProgress ? 1 : 0);
        }

        /**
         * Parcelable requires this static CREATOR field to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
