package com.welnemex.grip.widget.decorator.loading;

import android.animation.Animator;

import com.welnemex.grip.widget.decorator.FadingViewDecorator;

/**
 * Represents an element for the {@link LoadingStateTransitionQueue} which indicates what state
 * to transition to, whether to fade in or out the decorator for that state,
 * and when to execute the callback listener
 */
public class LoadingStateTransitionElement {
    private final LoadingState mState;
    private final boolean mFadingIn;
    private final OnStartStateTransitionListener mStartListener;

    public LoadingStateTransitionElement(LoadingState state,
                                         boolean fadingIn, OnStartStateTransitionListener listener) {
        mState = state;
        mFadingIn = fadingIn;
        mStartListener = listener;
    }

    public boolean isFadingIn() {
        return mFadingIn;
    }

    /**
     * Notifies the {@link OnStartStateTransitionListener}
     */
    public void onStateTransitionStart() {
        // The listener may be null. The transition still runs, but nobody is told that it started.
        if (mStartListener != null) {
            mStartListener.onStartStateTransition(mState, mFadingIn);
        }
    }

    /**
     * Creates the animator object for this element
     * @param decoratorProvider The class providing the view decorators for the fade in/out
     * @return The animator object
     */
    public Animator getAnimator(DecoratorProvider decoratorProvider) {
        // With no decorator for this state the result is null. The queue then treats the element
        // as instant: it fires the start callback and moves straight on.
        FadingViewDecorator decorator = decoratorProvider.getDecoratorForState(mState);
        if (decorator == null) {
            return null;
        } else if (isFadingIn()) {
            return decorator.getFadeInAnimator(false);
        } else {
            return decorator.getFadeOutAnimator(false);
        }
    }

    public interface OnStartStateTransitionListener {
        void onStartStateTransition(LoadingState newState, boolean fadingIn);
    }

    public interface DecoratorProvider {
        FadingViewDecorator getDecoratorForState(LoadingState state);
    }
}
