package com.welnemex.grip.widget.decorator;

import android.animation.Animator;
import android.view.View;

/**
 * Builds fade animators for a view with a listener and duration; implementations decide what
 * resetAlpha means.
 */
public interface FadingAnimatorFactory {
    Animator getFadeInAnimator(View view, Animator.AnimatorListener listener, int duration, boolean resetAlpha);

    Animator getFadeOutAnimator(View view, Animator.AnimatorListener listener, int duration, boolean resetAlpha);
}
