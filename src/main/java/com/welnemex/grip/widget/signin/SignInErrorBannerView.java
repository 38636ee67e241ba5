/*
 * Shows and hides an error banner by sliding it up by its own height and fading it, over 300 ms,
 * while still notifying the show and hide listeners that the base banner class supplies. The
 * constructor hides it at once, so it starts out GONE and fully transparent. Visibility changes at
 * the edges of each animation: the banner becomes VISIBLE when the show animation starts and GONE
 * when the hide animation ends, so it takes up layout space only while it is at least partly
 * shown.
 */
package com.welnemex.grip.widget.signin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.welnemex.grip.widget.AnimatingErrorBannerView;

@Deprecated
public class SignInErrorBannerView extends AnimatingErrorBannerView {

    public SignInErrorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        immediatelyHideError();
    }

    @Override
    public void showError() {
        animate().setDuration(300)
                .translationY(0)
                .alpha(1)
        .setListener(new WrappedAnimatorAdapter(getShowErrorListener()) {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // This runs after the base listener's start callback, so the slide-in is visible
                // from its first frame.
                setVisibility(SignInErrorBannerView.this.VISIBLE);
            }
        }).start();
    }

    @Override
    protected void immediatelyShowError() {
        setVisibility(VISIBLE);
        setTranslationY(0);
        setAlpha(1);
    }

    @Override
    protected void immediatelyHideError() {
        setVisibility(GONE);
        // When this runs from the constructor the view has not been measured yet, so the offset is
        // zero and only GONE plus zero alpha hide the banner.
        setTranslationY(-getMeasuredHeight());
        setAlpha(0);
    }

    @Override
    public void hideError() {
        animate().setDuration(300)
                .translationY(-getMeasuredHeight())
                .alpha(0)
                .setListener(new WrappedAnimatorAdapter(getHideErrorListener()) {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The banner stays in layout until the fade has finished and only then
                        // collapses, so the hide animation remains visible.
                        setVisibility(SignInErrorBannerView.this.GONE);
                    }
                }).start();
    }

    /**
     * Forwards each of the four animator callbacks to the wrapped listener. The anonymous
     * subclasses above add a step by overriding one callback and calling super first. The wrapped
     * listener must not be null, because each callback is forwarded without a check.
     */
    abstract class WrappedAnimatorAdapter extends AnimatorListenerAdapter {

        private Animator.AnimatorListener mListener;

        public WrappedAnimatorAdapter(Animator.AnimatorListener listener) {
            mListener = listener;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mListener.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mListener.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            mListener.onAnimationCancel(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            mListener.onAnimationRepeat(animation);
        }
    }
}
