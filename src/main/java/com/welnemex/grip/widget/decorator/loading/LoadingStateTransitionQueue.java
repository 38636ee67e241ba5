package com.welnemex.grip.widget.decorator.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Queue of loading state transitions.
 *
 * It only allows two elements to be queued at once:
 * One "current" element and one "pending" element.
 */
public class LoadingStateTransitionQueue {
    /**
     * A non-null current element means a transition is running. The pending slot holds at most one
     * follow-up, and replacePendingElement overwrites it rather than queueing more.
     */
    private LoadingStateTransitionElement mCurrentElement;
    private LoadingStateTransitionElement mPendingElement;
    private StateTransitionAnimationListener mListener;
    private final LoadingStateTransitionElement.DecoratorProvider mDecoratorProvider;
    private Animator mAnimator;

    public LoadingStateTransitionQueue(
            LoadingStateTransitionElement.DecoratorProvider decoratorProvider) {
        mDecoratorProvider = decoratorProvider;
    }

    public synchronized boolean isRunning() {
        return mCurrentElement != null;
    }

    /**
     * Adds an element to the queue.
     * If there is no current element, sets the current element
     * Else if the pending element is null, sets it
     * Else throw an exception since only two elements are allowed.
     * @param element The element to queue
     */
    public synchronized void addElement(LoadingStateTransitionElement element) {
        // A third element throws instead of being dropped. Once both slots are taken,
        // replacePendingElement is the way to change the follow-up.
        if (mCurrentElement == null) {
            mCurrentElement = element;
        } else if (mPendingElement == null) {
            mPendingElement = element;
        } else {
            throw new IllegalArgumentException("Queue is already full. Only 2 elements allowed");
        }
    }

    public synchronized LoadingStateTransitionElement getCurrentElement() {
        return mCurrentElement;
    }

    /**
     * Replaces the current pending element with a new element
     * @param element The element to replace it with
     */
    public synchronized void replacePendingElement(LoadingStateTransitionElement element) {
        mPendingElement = element;
    }

    /**
     * Removes both the current and pending elements
     * and cancels the animator.
     */
    public void cancelAllElements() {
        mCurrentElement = null;
        mPendingElement = null;
        // The listener is removed before cancelling because Animator.cancel also calls
        // onAnimationEnd. With the listener still attached, that call would promote the cleared
        // pending slot and restart the chain.
        if (mAnimator != null) {
            mAnimator.removeListener(mListener);
            mAnimator.cancel();
        }
    }

    /**
     * Cancels the animator only
     */
    public void cancelCurrentElement() {
        // The listener stays attached, so cancelling calls onAnimationEnd, which promotes the
        // pending element and starts it at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * Starts only the current element. The chain continues from onCurrentStateTransitionEnd, and
     * an empty queue makes this a no-op.
     */
    public void startNextElement() {
        LoadingStateTransitionElement element = getCurrentElement();
        if (element == null) {
            return;
        }
        Animator animator = element.getAnimator(mDecoratorProvider);
        this.mAnimator = animator;
        // With no animator the start callback still fires and the queue advances synchronously.
        // The recursion is at most two deep, because only two slots exist.
        if (animator == null) {
            element.onStateTransitionStart();
            onCurrentStateTransitionEnd();
        } else {
            // The listener is kept so cancelAllElements can detach it before cancelling.
            mListener = new StateTransitionAnimationListener(element);
            animator.addListener(mListener);
            animator.start();
        }
    }

    private void onCurrentStateTransitionEnd() {
        // Promotes the pending element. When nothing is pending the queue goes idle and isRunning
        // returns false.
        mCurrentElement = mPendingElement;
        mPendingElement = null;
        mAnimator = null;

        startNextElement();
    }

    /**
     * This listener allows the queue to move onto the next transition
     * once the previous one has ended.
     */
    private class StateTransitionAnimationListener extends AnimatorListenerAdapter {
        private final LoadingStateTransitionElement mLoadingStateTransitionElement;

        public StateTransitionAnimationListener(LoadingStateTransitionElement element) {
            mLoadingStateTransitionElement = element;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mLoadingStateTransitionElement.onStateTransitionStart();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            onCurrentStateTransitionEnd();
        }
    }
}
