/*
 * A RecyclerView with the same fade behaviour as the other fading views; FadingView drives the
 * animation and uses this view's stored animator to tell whether a fade is still in progress.
 */
package com.welnemex.grip.widget.fading;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingRecyclerView extends RecyclerView implements FadingView.Callbacks {
    /**
     * Holds the running fade animator, or null when no fade is running.
     */
    private Animator mFadeAnimator;

    public FadingRecyclerView(Context context) {
        super(context);
        FadingView.initialize(this);
    }

    public FadingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FadingView.initialize(this);
    }

    public FadingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FadingView.initialize(this);
    }

    public void fadeIn() {
        FadingView.fade(this, true);
    }

    public void fadeOut() {
        FadingView.fade(this, false);
    }

    @Override
    public Animator getFadeAnimation() {
        return mFadeAnimator;
    }

    @Override
    public void setFadeAnimation(Animator animator) {
        mFadeAnimator = animator;
    }
}
