/*
 * Callbacks for switching a view between its empty, loading and content states.
 */
package com.welnemex.grip.widget.decorator;

public interface ViewStateHandler {
    public void onEmptyState();

    public void onLoadingState();

    public void onContentState();

    /**
     * Handler that ignores all three states, for callers that need no state handling.
     */
    static class NONE implements ViewStateHandler {

        @Override
        public void onEmptyState() {
            //no-op
        }

        @Override
        public void onLoadingState() {
            //no-op
        }

        @Override
        public void onContentState() {
            //no-op
        }
    }
}
