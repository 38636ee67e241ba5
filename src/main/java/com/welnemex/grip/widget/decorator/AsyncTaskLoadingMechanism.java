/*
 * Adapts DataProvidingAsyncTask to the LoadingMechanism lifecycle: start, stop and restart forward
 * to the task wrapper, which loads data from a provider built for the current input. The wrapper
 * calls back onDataLoaded, which passes the data through onDataUpdated to the data listener.
 */
package com.welnemex.grip.widget.decorator;

import com.welnemex.grip.loader.dataprovider.DataProviderFactory;

public class AsyncTaskLoadingMechanism<DATA, INPUT> extends LoadingMechanism<DATA>
        implements DataProvidingAsyncTask.DataCallback<DATA> {
    protected DataProvidingAsyncTask<DATA, INPUT> mDataLoader;

    public AsyncTaskLoadingMechanism(DataProviderFactory<DATA, INPUT> providerFactory) {
        mDataLoader = new DataProvidingAsyncTask<>(providerFactory, this);
    }

    @Override
    protected void onStartLoading() {
        mDataLoader.onStartLoading();
    }

    @Override
    protected void onStopLoading() {
        mDataLoader.onStopLoading();
    }

    @Override
    protected void onRestartLoader() {
        mDataLoader.restart();
    }

    public void onReset() {
        mDataLoader.resetData();
    }

    @SuppressWarnings("unused")
    public void setInput(INPUT input) {
        mDataLoader.setInput(input);
        // By this point the wrapper has already cancelled, cleared and restarted, so the listener
        // is told it is loading while the new task runs.
        mDataListener.onLoading();
    }

    @SuppressWarnings("unused")
    public INPUT getInput() {
        return mDataLoader.getInput();
    }

    @Override
    public void onDataLoaded(DATA data) {
        onDataUpdated(data);
    }
}
