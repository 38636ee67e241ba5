/*
 * Loads one DATA value off the main thread and caches it. onStartLoading delivers the cached value
 * at once if there is one; otherwise it starts an AsyncTask that builds a provider from the input.
 * The result is cached and passed to the DataCallback. Stopping cancels the task, and restart and
 * setInput cancel, clear the cache and start again.
 */
package com.welnemex.grip.widget.decorator;

import android.os.AsyncTask;

import com.welnemex.grip.loader.dataprovider.DataProviderFactory;

public class DataProvidingAsyncTask<DATA, INPUT> {
    private DataProviderFactory<DATA, INPUT> mDataProviderFactory;
    private DataCallback<DATA> mDataConsumer;
    private INPUT mInput;
    private Task mTask;
    protected DATA mData;

    public interface DataCallback<DATA> {
        void onDataLoaded(DATA data);
    }

    public DataProvidingAsyncTask(DataProviderFactory<DATA, INPUT> providerFactory, DataCallback<DATA> dataConsumer) {
        mDataProviderFactory = providerFactory;
        mDataConsumer = dataConsumer;
    }

    public void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        } else if(mDataProviderFactory.isValidInput(mInput) &&  mTask == null) {
            mTask = new Task();
            mTask.execute();
        }
    }

    public void deliverResult(DATA data) {
        mData = data;
        mDataConsumer.onDataLoaded(data);
    }

    protected void onStopLoading() {
        cancelTask();
    }

    private void cancelTask() {
        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }
    }

    public void resetData() {
        mData = null;
    }

    public void setInput(INPUT input) {
        mInput = input;
        restart();
    }

    public INPUT getInput() {
        return mInput;
    }

    private class Task extends AsyncTask<Void, Void, DATA> {

        @Override
        protected DATA doInBackground(Void... ignored) {
            // Runs on a background thread and reads mInput when it runs, not when the task was
            // created.
            return mDataProviderFactory.create(mInput).provideData();
        }

        @Override
        protected void onPostExecute(DATA data) {
            deliverResult(data);
        }
    }

    public void restart() {
        onStopLoading();
        resetData();
        onStartLoading();
    }
}
