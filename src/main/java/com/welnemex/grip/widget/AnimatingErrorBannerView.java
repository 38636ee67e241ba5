package com.welnemex.grip.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

/**
 * A banner that appears or disappears to communicate that an error occurred.
 */
@Deprecated
abstract public class AnimatingErrorBannerView extends ErrorBannerView<AnimatingErrorBannerView.ErrorActionListener> {
    /**
     * An interface that creates a way for this view's listeners to get notified for actions and when the view is finished animating
     */
    public interface ErrorActionListener extends ErrorBannerView.ErrorActionListener {
        /**
         * The error is done animating
         */
        void onAnimationFinished();
    }

    public AnimatingErrorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Notify our listener that this view finished animating
     */
    protected void notifyAnimationListener() {
        // No listener is required. Without one, the finished animation is simply not reported.
        if (mListener != null) {
            mListener.onAnimationFinished();
        }
    }

    /**
     * Show the error and animate it
     *
     * @param errorTitle The error title
     * @param errorText  The error message to display
     */
    public void showError(String errorTitle, String errorText) {
        // The texts are only stored here. ShowErrorListener applies them when the show animation
        // starts.
        mErrorTitleText = errorTitle;
        mErrorMessageText = errorText;
        showError();
    }

    /**
     * Show the error without animating
     *
     * @param errorTitle The error title
     * @param errorText  The error message to display
     */
    public void displayErrorImmediately(String errorTitle, String errorText) {
        mErrorTitleText = errorTitle;
        mErrorMessageText = errorText;
        // The texts are applied at once. Focusability and showing are posted, so they run on the
        // UI thread after this call returns.
        setErrorMessage(mErrorMessageText);
        setErrorTitle(mErrorTitleText);
        post(new Runnable() {
            @Override
            public void run() {
                setFieldsFocusable(true);
                immediatelyShowError();
            }
        });
    }

    /**
     * Hide the error immediately
     */
    public void hideErrorImmediately() {
        immediatelyHideError();
    }

    /**
     * Start the animation for showing the error view
     */
    abstract public void showError();

    /**
     * Start the animation for hiding the error view
     */
    abstract public void hideError();

    protected abstract void immediatelyShowError();

    protected abstract void immediatelyHideError();

    /**
     * Subclasses attach these to their animators. Each call returns a new listener instance.
     */
    protected AnimatorListenerAdapter getShowErrorListener() {
        return new ShowErrorListener();
    }

    protected AnimatorListenerAdapter getHideErrorListener() {
        return new HideErrorListener();
    }


    /**
     * A listener that sets up the view when the animation starts and enables the action once it finishes
     */
    public class ShowErrorListener extends AnimatorListenerAdapter {
        protected ShowErrorListener() {

        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The view is made visible and filled in at the start, so its content is there for the
            // whole animation.
            mError.setVisibility(VISIBLE);
            setFieldsFocusable(true);
            setErrorMessage(mErrorMessageText);
            setErrorTitle(mErrorTitleText);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The action is enabled only once showing ends, so it cannot be used mid-animation.
            mErrorAction.setEnabled(true);
            notifyAnimationListener();
        }
    }


    /**
     * A listener that tears down the view once the animation finishes
     */
    public class HideErrorListener extends AnimatorListenerAdapter {
        protected HideErrorListener() {

        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The action is disabled as soon as hiding starts.
            setFieldsFocusable(false);
            mErrorAction.setEnabled(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setErrorMessage("");
            setErrorTitle("");
            mError.setVisibility(GONE);
            notifyAnimationListener();
        }

        /**
         * A cancelled Animator still calls onAnimationEnd afterwards, and that call does the
         * hiding and the listener notification. This method only clears the texts first.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            setErrorMessage("");
            setErrorTitle("");
        }
    }
}
