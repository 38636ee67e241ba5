/*
 * Builds fade-in and fade-out animators by delegating to AnimatorUtil. The resetAlpha flag chooses
 * between its plain builders and its FromCurrentAlpha builders, and the listener and duration are
 * passed through unchanged. The empty @Inject constructor lets Dagger create it with no
 * dependencies.
 */
package com.welnemex.grip.widget.decorator;

import android.animation.Animator;
import android.view.View;

import com.welnemex.android.common.ui.AnimatorUtil;

import javax.inject.Inject;

public class AnimatorUtilFadingAnimatorFactory implements FadingAnimatorFactory {

    @Inject
    public AnimatorUtilFadingAnimatorFactory() {

    }

    @Override
    public Animator getFadeInAnimator(View v, Animator.AnimatorListener animatorListener, int duration, boolean resetAlpha) {
        if (resetAlpha) {
            return AnimatorUtil.buildFadeInAnimation(v, animatorListener, duration);
        } else {
            return AnimatorUtil.buildFadeInAnimationFromCurrentAlpha(v, animatorListener, duration);
        }
    }

    @Override
    public Animator getFadeOutAnimator(View v, Animator.AnimatorListener animatorListener, int duration, boolean resetAlpha) {
        if (resetAlpha) {
            return AnimatorUtil.buildFadeOutAnimation(v, animatorListener, duration);
        } else {
            return AnimatorUtil.buildFadeOutAnimationFromCurrentAlpha(v, animatorListener, duration);
        }
    }
}
