/*
 * A TextView that fades in and out via FadingView; this class supplies only the storage for the
 * current fade animator, which FadingView uses to queue overlapping requests.
 */
package com.welnemex.grip.widget.fading;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FadingTextView extends AppCompatTextView implements FadingView.Callbacks {
    /**
     * Null when idle; otherwise the fade that FadingView started on this view.
     */
    private Animator mFadeAnimator;

    public FadingTextView(Context context) {
        super(context);
        FadingView.initialize(this);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FadingView.initialize(this);
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FadingView.initialize(this);
    }

    public void fadeIn() {
        FadingView.fade(this, true);
    }

    public void fadeOut() {
        FadingView.fade(this, false);
    }

    @Override
    public void setFadeAnimation(Animator animator) {
        mFadeAnimator = animator;
    }

    @Override
    public Animator getFadeAnimation() {
        return mFadeAnimator;
    }
}
