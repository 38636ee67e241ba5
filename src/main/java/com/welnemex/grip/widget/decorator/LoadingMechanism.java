/*
 * Template for loading data into a listener. start and reload first tell the DataListener that
 * loading has begun and then call the subclass hook, and subclasses pass results to onDataUpdated,
 * which forwards them. reset only signals loading and calls no hook. setDataListener must run
 * before any of these, because each uses mDataListener without a null check.
 */
package com.welnemex.grip.widget.decorator;

import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

public abstract class LoadingMechanism<T> implements ReloadTrigger.Reloadable {

    protected abstract void onStartLoading();

    protected abstract void onStopLoading();

    protected abstract void onRestartLoader();

    protected DataListener<T> mDataListener;

    public LoadingMechanism() {

    }

    public void start() {
        mDataListener.onLoading();
        onStartLoading();
    }

    public void stop() {
        onStopLoading();
    }

    public void reload() {
        mDataListener.onLoading();
        onRestartLoader();
    }

    public void reset() {
        mDataListener.onLoading();
    }

    @SuppressWarnings("unused")
    public void setDataListener(DataListener<T> dataListener) {
        mDataListener = dataListener;
    }

    @SuppressWarnings("unused")
    public void onDataUpdated(T data) {
        mDataListener.onDataLoaded(data);
    }

    public interface DataListener<T> {
        public void onDataLoaded(T data);

        public void onLoading();
    }
}
