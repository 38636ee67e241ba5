/*
 * Switches a container view between its content, loading and empty children, which it finds by id,
 * using cross-fades through a LoadingStateTransitionQueue. The state callbacks lead to
 * animateStateChange, which queues a fade-out of the current state and a fade-in of the requested
 * one. mLoadingState changes only when a fade-in element starts. The queue finds the view to fade
 * for each state through getDecoratorForState, which uses a visitor over LoadingState. Attaching
 * the view replays the current state and detaching it cancels all queued fades. A Configuration
 * built through ConfigurationBuilder supplies the ids and the hidden visibility of the content
 * view.
 */
package com.welnemex.grip.loader;

import android.view.View;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.decorator.FadingViewDecorator;
import com.welnemex.grip.widget.decorator.ViewDecorator;
import com.welnemex.grip.widget.decorator.ViewStateHandler;
import com.welnemex.grip.widget.decorator.loading.LoadingState;
import com.welnemex.grip.widget.decorator.loading.LoadingStateTransitionElement;
import com.welnemex.grip.widget.decorator.loading.LoadingStateTransitionQueue;

public class DefaultViewStateHandler extends ViewDecorator<View> implements ViewStateHandler,
        LoadingStateTransitionElement.DecoratorProvider, View.OnAttachStateChangeListener {

    private View mContentView;
    private View mEmptyView;
    private View mLoadingView;
    /**
     * The state whose fade-in has most recently started; states that are requested but not yet
     * fading in do not change it.
     */
    private LoadingState mLoadingState;
    private LoadingStateTransitionQueue mTransitionQueue;
    private Configuration mConfiguration;

    private FadingViewDecorator mLoadingDecorator;
    private FadingViewDecorator mEmptyDecorator;
    private FadingViewDecorator mContentDecorator;
    private FadingDecoratorVisitor mFadingDecoratorVisitor;
    /**
     * Becomes true on the first content state and is never reset; it lets loading states be
     * suppressed once content has been shown.
     */
    private boolean mHasShownContent;
    private StateListener mStateListener;

    public DefaultViewStateHandler(View view) {
        // Uses the default ids R.id.content_view, R.id.loading_view and R.id.empty_view, with
        // INVISIBLE as the hidden visibility for content.
        this(view, new ConfigurationBuilder().build());
    }

    public DefaultViewStateHandler(View view, Configuration configuration) {
        super(view);
        mConfiguration = configuration;
        // In layout preview every view field, the queue and the visitor stay null, which is why
        // the detach callback checks edit mode too.
        if (view.isInEditMode()) {
            return;
        }
        view.addOnAttachStateChangeListener(this);
        mContentView = findContentView();
        mLoadingView = findLoadingView();
        mEmptyView = findEmptyView();
        mFadingDecoratorVisitor = new FadingDecoratorVisitor();
        mTransitionQueue = new LoadingStateTransitionQueue(this);
        // The starting state is LOADING, which matches ensureViews leaving the loading view
        // visible and the content view transparent.
        mLoadingState = LoadingState.LOADING;
        ensureViews(mConfiguration.contentHiddenVisibility);
    }

    public void setStateListener(StateListener stateListener) {
        mStateListener = stateListener;
    }

    @Override
    public void onContentState() {
        showState(LoadingState.CONTENT);
        // The flag is set after showState, so it only affects later onLoadingState calls.
        mHasShownContent = true;
        if (mStateListener != null) {
            mStateListener.onContentState();
        }
    }

    @Override
    public void onEmptyState() {
        showState(LoadingState.EMPTY);
        if (mStateListener != null) {
            mStateListener.onEmptyState();
        }
    }

    @Override
    public void onLoadingState() {
        // For example, with withLoadingAfterContentStates(false), a reload after content has
        // appeared sends onLoadingState, which returns here. The content stays on screen and the
        // listener is not told.
        if (mHasShownContent && !mConfiguration.showLoadingAfterContentStates) {
            return;
        }
        showState(LoadingState.LOADING);
        if (mStateListener != null) {
            mStateListener.onLoadingState();
        }
    }

    /**
     * Bypasses the transition queue and leaves mLoadingState as it was, so a later state change
     * still fades out from the recorded state.
     */
    public void showContentImmediately() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        mContentView.setVisibility(View.VISIBLE);
        mContentView.setAlpha(1.0f);
    }

    @Override
    public FadingViewDecorator getDecoratorForState(LoadingState state) {
        // Returns null for the loading or empty state when the layout has no view with that id.
        return state.accept(mFadingDecoratorVisitor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Re-applies mLoadingState. If the queue is idle this does nothing. If a fade-out is still
        // running, it is cancelled and a fade-in of the same state is queued.
        showState(mLoadingState);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v.isInEditMode()) {
            return;
        }
        // Cancelling stops queued fades from running after the view has left the window;
        // onViewAttachedToWindow restores the state later.
        mTransitionQueue.cancelAllElements();
    }

    private void ensureViews(int contentHiddenVisibility) {
        if (mContentView == null) {
            // Only the content view is required; the empty and loading views are optional and
            // their decorators stay null if they are missing.
            throw new IllegalStateException("Content view must contain a view with id of "
                    + getView().getResources().getResourceEntryName(mConfiguration.contentId));
        }

        // Content starts transparent unless its hidden visibility is VISIBLE
        mContentDecorator = new FadingViewDecorator(mContentView, contentHiddenVisibility);
        if (contentHiddenVisibility != View.VISIBLE) {
            mContentView.setAlpha(0.0f);
        }

        if (mEmptyView != null) {
            // The empty view hides with GONE and starts transparent, so its first fade-in starts
            // from alpha 0.
            mEmptyDecorator = new FadingViewDecorator(mEmptyView, View.GONE);
            mEmptyView.setAlpha(0.0f);
        }

        if (mLoadingView != null) {
            mLoadingDecorator = new FadingViewDecorator(mLoadingView, View.GONE);
            // The loading view starts visible, and its alpha is left unchanged so it shows at once
            // for the initial LOADING state.
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    private View findContentView() {
        return getView().findViewById(mConfiguration.contentId);
    }

    private View findEmptyView() {
        return getView().findViewById(mConfiguration.emptyId);
    }

    private View findLoadingView() {
        return getView().findViewById(mConfiguration.loadingId);
    }

    protected void showState(LoadingState state) {
        animateStateChange(mLoadingState, state);
    }

    /**
     * Queues the fade transitions from the current state to the new one.
     *
     * <ul>
     *     <li>While a fade-out is running, the pending element is replaced with a fade-in of the
     *     new state; if both states are the same, the running fade-out is cancelled.</li>
     *     <li>While a fade-in is running and the states differ, the whole queue is cancelled and
     *     the transition is started again.</li>
     *     <li>When the queue is idle and the states differ, a fade-out of the current state and a
     *     fade-in of the new state are queued and started.</li>
     * </ul>
     */
    private void animateStateChange(LoadingState currentState, LoadingState newState) {
        boolean isSameState = currentState == newState;
        if (mTransitionQueue.isRunning()) {
            if (!mTransitionQueue.getCurrentElement().isFadingIn()) {
                mTransitionQueue.replacePendingElement(new FadeStateInTransitionElement(newState));
                // When the requested state is the one being faded out, cancelling the fade-out
                // lets the queued fade-in bring it straight back.
                if (isSameState) {
                    mTransitionQueue.cancelCurrentElement();
                }
            } else if (!isSameState) {
                mTransitionQueue.cancelAllElements();
                // After cancelAllElements the queue is idle, so this call takes the idle branch.
                // For example, during a CONTENT fade-in mLoadingState is already CONTENT, so a
                // request for EMPTY queues a CONTENT fade-out followed by an EMPTY fade-in.
                animateStateChange(currentState, newState);
            }
        } else if (!isSameState) {
            mTransitionQueue.addElement(new FadeStateOutTransitionElement(currentState));
            mTransitionQueue.addElement(new FadeStateInTransitionElement(newState));
            mTransitionQueue.startNextElement();
        }
    }

    private class FadeStateInTransitionElement extends LoadingStateTransitionElement {
        public FadeStateInTransitionElement(LoadingState state) {
            super(state, true, new OnStartStateTransitionListener() {
                @Override
                public void onStartStateTransition(LoadingState state, boolean fadingIn) {
                    // The state is recorded when the fade-in starts, so requests made during the
                    // preceding fade-out are still compared against the old state.
                    mLoadingState = state;
                }
            });
        }
    }

    private class FadeStateOutTransitionElement extends LoadingStateTransitionElement {
        public FadeStateOutTransitionElement(LoadingState state) {
            // A fade-out has no listener, so it never changes mLoadingState.
            super(state, false, null);
        }
    }

    private class FadingDecoratorVisitor implements LoadingState.Visitor<FadingViewDecorator> {
        @Override
        public FadingViewDecorator visitLoading() {
            return mLoadingDecorator;
        }

        @Override
        public FadingViewDecorator visitEmpty() {
            return mEmptyDecorator;
        }

        @Override
        public FadingViewDecorator visitContent() {
            return mContentDecorator;
        }
    }

    public static class Configuration {
        public int contentId;
        public int loadingId;
        public int emptyId;
        public int contentHiddenVisibility;
        /**
         * Defaults to true, so loading is shown again after content unless the builder turns it
         * off.
         */
        public boolean showLoadingAfterContentStates = true;
    }

    public static class ConfigurationBuilder {
        private Configuration mConfiguration;

        public ConfigurationBuilder() {
            mConfiguration = new Configuration();
            mConfiguration.contentId = R.id.content_view;
            mConfiguration.loadingId = R.id.loading_view;
            mConfiguration.emptyId = R.id.empty_view;
            // INVISIBLE keeps the content's layout space while it is hidden, whereas GONE would
            // remove that space from the layout.
            mConfiguration.contentHiddenVisibility = View.INVISIBLE;
        }

        public ConfigurationBuilder withContentId(int viewId) {
            mConfiguration.contentId = viewId;
            return this;
        }

        public ConfigurationBuilder withLoadingId(int viewId) {
            mConfiguration.loadingId = viewId;
            return this;
        }

        public ConfigurationBuilder withEmptyId(int viewId) {
            mConfiguration.emptyId = viewId;
            return this;
        }

        public ConfigurationBuilder withContentHiddenVisibility(int visibility) {
            mConfiguration.contentHiddenVisibility = visibility;
            return this;
        }

        public Configuration build() {
            // Returns the builder's own instance rather than a copy, so further builder calls
            // change a Configuration that was already built.
            return mConfiguration;
        }

        public ConfigurationBuilder withLoadingAfterContentStates(boolean allow) {
            // When false, onLoadingState is ignored once onContentState has run.
            mConfiguration.showLoadingAfterContentStates = allow;
            return this;
        }
    }

    /**
     * Tagging interface to enable callers to register themselves for state callbacks
     */
    public interface StateListener extends ViewStateHandler {

    }
}
