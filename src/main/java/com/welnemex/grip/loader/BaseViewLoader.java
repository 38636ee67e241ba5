/*
 * Connects an Android LoaderManager to a list of LoadingMechanism listeners that share a single
 * loader. Registering the first mechanism subscribes this object to the bus, and every
 * registration calls initLoader. Unregistering the last mechanism unsubscribes from the bus and
 * destroys the loader. The loader's id comes from the LoaderActivity, keyed by the concrete
 * subclass, and getLoader() in the subclass builds the loader. Finished data goes to every
 * mechanism registered at that moment. setInput stores the input and restarts the loader, so a
 * subclass can read mInput when it builds the next loader.
 */
package com.welnemex.grip.loader;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.widget.decorator.LoadingMechanism;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewLoader<DATA, INPUT> implements LoaderManager.LoaderCallbacks<DATA> {
    private LoaderActivity mLoaderActivity;

    protected List<LoadingMechanism<DATA>> mLoadingMechanisms;
    protected INPUT mInput;
    private GripBus mBus;

    public BaseViewLoader(GripBus bus, LoaderActivity loaderActivity) {
        mBus = bus;
        mLoaderActivity = loaderActivity;
        mLoadingMechanisms = new ArrayList<>();
    }

    public void register(LoadingMechanism<DATA> loadingMechanism) {
        // Duplicates are detected with equals through contains, so registering an equal mechanism
        // twice throws instead of delivering data to it twice.
        if (mLoadingMechanisms.contains(loadingMechanism)) {
            throw new IllegalStateException("Attempting to register loading mechanism that is already registered " +
                    loadingMechanism);
        }

        // The bus subscription exists only while at least one mechanism is registered: it starts
        // on the first register and ends when the last mechanism is removed.
        if (mLoadingMechanisms.isEmpty()) {
            mBus.register(this);
        }

        mLoadingMechanisms.add(loadingMechanism);
        // LoaderManager.initLoader reuses an existing loader with the same id. A loader that
        // already holds data passes it back through onLoadFinished, and that call reaches every
        // registered mechanism, including the new one.
        initLoader();
    }

    public void unregister(LoadingMechanism<DATA> loadingMechanism) {
        if (!mLoadingMechanisms.contains(loadingMechanism)) {
            throw new IllegalStateException("Attempting to unregister loading mechanism that is not registered: "
                    + loadingMechanism);
        }

        mLoadingMechanisms.remove(loadingMechanism);

        if (mLoadingMechanisms.isEmpty()) {
            mBus.unregister(this);
            destroyLoader();
        }
    }

    public void reload() {
        restartLoader();
    }

    protected void initLoader() {
        if (validStateForLoading()) {
            // Args are null because loaders are built from mInput and subclass state, not from a
            // Bundle.
            getLoaderManager().initLoader(getLoaderId(), null, this);
        }
    }

    protected void restartLoader() {
        if (validStateForLoading()) {
            // restartLoader drops the current loader and has onCreateLoader build a new one, which
            // is how a changed input takes effect.
            getLoaderManager().restartLoader(getLoaderId(), null, this);
        }
    }

    protected void destroyLoader() {
        // Runs without the validity check, because this is reached only after the list has become
        // empty.
        getLoaderManager().destroyLoader(getLoaderId());
    }

    @Override
    public Loader<DATA> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; each subclass builds one kind of loader.
        return getLoader();
    }

    @Override
    public void onLoadFinished(Loader<DATA> loader, DATA data) {
        for (LoadingMechanism<DATA> loadingMechanism : mLoadingMechanisms) {
            loadingMechanism.onDataUpdated(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<DATA> loader) {}

    protected abstract Loader<DATA> getLoader();

    /**
     * With no mechanisms, initLoader and restartLoader do nothing. An input set early is kept, and
     * the first register then loads with it.
     */
    protected boolean validStateForLoading() {
        return !mLoadingMechanisms.isEmpty();
    }

    protected Context getLoaderContext() {
        return mLoaderActivity.getContext();
    }

    protected LoaderManager getLoaderManager() {
        return mLoaderActivity.getSupportLoaderManager();
    }

    protected int getLoaderId() {
        // One loader id per concrete subclass, as the LoaderActivity assigns it.
        return mLoaderActivity.getLoaderId(getClass());
    }

    protected void resetLoadingMechanisms() {
        for (LoadingMechanism<DATA> loadingMechanism : mLoadingMechanisms) {
            loadingMechanism.reset();
        }
    }

    public void setInput(INPUT input) {
        mInput = input;
        // When no mechanism is registered, this only records the input, because restartLoader
        // checks validStateForLoading.
        reload();
    }

    public INPUT getInput() {
        return mInput;
    }
}
