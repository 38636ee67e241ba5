/*
 * Fades a view in and out and keeps its visibility consistent with the fade. The view starts in
 * the given hidden visibility, and a fade runs only when it would change the view's current or
 * pending state. A new fade cancels the one in progress. Animators come from the injected
 * FadingAnimatorFactory, each with a listener that makes the view VISIBLE at start, sets the final
 * visibility at end and clears mAnimator. The duration defaults to 200 and applies to fades built
 * after it is set.
 */
package com.welnemex.grip.widget.decorator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welnemex.grip.GripApplication;

import javax.inject.Inject;

public class FadingViewDecorator extends ViewDecorator<View> {
    @Inject FadingAnimatorFactory mFadingAnimatorFactory;

    /**
     * Visibility applied at the end of a fade-out, and also the initial visibility.
     */
    private int mHiddenVisibility;
    private int mDuration;
    private Animator mAnimator;
    /**
     * Direction of mAnimator; it has meaning only while mAnimator is non-null.
     */
    private boolean mAnimatorFadingIn;

    public FadingViewDecorator(View view, int visibilityWhenGone) {
        super(view);
        GripApplication.getInjectableComponent().inject(this);
        mHiddenVisibility = visibilityWhenGone;
        mDuration = 200;
        view.setVisibility(visibilityWhenGone);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setDurationByResource(int resourceId) {
        mDuration = getView().getResources().getInteger(resourceId);
    }

    public Animator getFadeInAnimator() {
        return getFadeInAnimator(true);
    }

    public Animator getFadeInAnimator(boolean resetAlpha) {
        return mFadingAnimatorFactory.getFadeInAnimator(getView(), new AnimatorListener(true, resetAlpha), mDuration, resetAlpha);
    }

    public Animator getFadeOutAnimator() {
        return getFadeOutAnimator(true);
    }

    public Animator getFadeOutAnimator(boolean resetAlpha) {
        return mFadingAnimatorFactory.getFadeOutAnimator(getView(), new AnimatorListener(false, resetAlpha), mDuration, resetAlpha);
    }

    public void fadeIn() {
        fadeIn(true);
    }

    public void fadeIn(boolean resetAlpha) {
        fade(true, resetAlpha);
    }

    public void fadeOut() {
        fadeOut(true);
    }

    public void fadeOut(boolean resetAlpha) {
        fade(false, resetAlpha);
    }

    private void fade(boolean fadeIn, boolean resetAlpha) {
        // While a fade runs, the view counts as the state that fade ends in; otherwise any state
        // other than VISIBLE counts as hidden. Fading toward that state is skipped.
        boolean viewVisible = mAnimator != null
                ? mAnimatorFadingIn
                : getView().getVisibility() == View.VISIBLE;
        // Example: calling fadeOut while a fade-in runs gives viewVisible true and fadeIn false,
        // so the fade-in is replaced. A second fadeIn during that fade-in is skipped.
        boolean needToFade = fadeIn != viewVisible;
        if (needToFade) {
            performFade(fadeIn, resetAlpha);
        }
    }

    private void performFade(boolean fadeIn, boolean resetAlpha) {
        // Cancel first, because the cancelled animator's end callback nulls mAnimator and would
        // otherwise clear the new animator assigned below.
        cancelAnimation();
        mAnimatorFadingIn = fadeIn;
        if (fadeIn) {
            mAnimator = getFadeInAnimator(resetAlpha);
        } else {
            mAnimator = getFadeOutAnimator(resetAlpha);
        }
        mAnimator.start();
    }

    public void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private class AnimatorListener extends AnimatorListenerAdapter {
        private final boolean mFadingIn;
        private final boolean mResetAlpha;

        public AnimatorListener(boolean fadingIn, boolean resetAlpha) {
            mFadingIn = fadingIn;
            mResetAlpha = resetAlpha;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // A view that is GONE or INVISIBLE must become VISIBLE for the alpha change to show.
            getView().setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            View view = getView();
            if (view != null) {
                view.setVisibility(mFadingIn ? View.VISIBLE : mHiddenVisibility);
            }
            mAnimator = null;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (getView() != null) {
                if (mResetAlpha) {
                    // Snaps alpha to the fade's target, 1 for a fade-in and 0 for a fade-out, so a
                    // cancelled fade that reset alpha leaves no partial value.
                    getView().setAlpha(mFadingIn ? 1.0f : 0.0f);
                }
            }
        }
    }
}
