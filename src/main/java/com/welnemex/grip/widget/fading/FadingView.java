/*
 * Fades any view that implements Callbacks between visible and invisible, using the view itself to
 * store its running animator. fade either queues the request on a running animation or starts a
 * new one only when the view's visibility differs from the target. A listener records the animator
 * when the fade starts and clears it at the end, setting the final visibility.
 */
package com.welnemex.grip.widget.fading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welnemex.android.common.ui.AnimatorUtil;

public class FadingView {
    public static <VIEW extends View & FadingView.Callbacks> void fade(VIEW view, boolean visible) {
        // While a fade is running, this request is re-issued when it ends, so the final state
        // matches the last call. The visibility check below runs only when no fade is running.
        Animator fadeAnimation = view.getFadeAnimation();
        if(fadeAnimation != null) {
            fadeAnimation.addListener(new AnimatorEndListener<>(view, visible));
            return;
        }

        // GONE counts as not showing, so fadeIn on a GONE view animates, while fadeOut on a GONE
        // or INVISIBLE view does nothing; for example, a VISIBLE view given fadeOut fades and ends
        // INVISIBLE, and a second fadeOut is then a no-op.
        final boolean isShowing = (view.getVisibility() == View.VISIBLE);
        final boolean statusChanged = (visible != isShowing);
        if(statusChanged) {
            performFade(view, visible);
        }
    }

    private static <VIEW extends View & FadingView.Callbacks> void performFade(VIEW view,
                                                                               boolean visible) {
        // The same listener serves both directions, with the target visibility decided by the flag
        // it carries.
        Animator.AnimatorListener listener = new AnimatorListener<>(view, visible);
        if(visible) {
            // Both directions pass 200 as the duration argument to the shared animation builders.
            AnimatorUtil.buildFadeInAnimation(view, listener, 200)
                    .start();
        } else {
            AnimatorUtil.buildFadeOutAnimation(view, listener, 200)
                    .start();
        }
    }

    /**
     * Lets FadingView keep per-view fade state on the view itself; a null animator means no fade
     * is running.
     */
    public interface Callbacks {
        void setFadeAnimation(Animator animator);
        Animator getFadeAnimation();
    }

    /**
     * Carries the view and the target visibility for the two listener kinds below.
     */
    private static class FadeAnimatorListener<VIEW extends View & Callbacks>
            extends AnimatorListenerAdapter {
        protected final VIEW mView;
        protected final boolean mVisible;

        public FadeAnimatorListener(VIEW view, boolean visible) {
            mView = view;
            mVisible = visible;
        }
    }

    /**
     * Attached to a fade that is already running, it replays the queued request once that fade
     * finishes.
     */
    private static class AnimatorEndListener<VIEW extends View & Callbacks>
            extends FadeAnimatorListener<VIEW> {
        public AnimatorEndListener(VIEW view, boolean visible) {
            super(view, visible);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            fade(mView, mVisible);
        }
    }

    private static class AnimatorListener<VIEW extends View & Callbacks>
            extends FadeAnimatorListener<VIEW> {
        public AnimatorListener(VIEW view, boolean visible) {
            super(view, visible);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mView.setFadeAnimation(animation);
            mView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clearing the stored animator first marks the view idle, so a request replayed at
            // this point starts a fresh fade instead of queuing again.
            mView.setFadeAnimation(null);

            // INVISIBLE rather than GONE keeps the view's space in the layout.
            final int visibility = mVisible ? View.VISIBLE : View.INVISIBLE;
            mView.setVisibility(visibility);
        }
    }

    /**
     * Does nothing; each fading view calls it from every constructor.
     */
    public static <VIEW extends View & Callbacks> void initialize(VIEW view) {}
}
