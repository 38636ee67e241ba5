/*
 * Connects a LoaderManager loader to a view. start attaches the view and inits the loader, results
 * go to the view's onDataUpdated, and stop tears the loader down. Subclasses give the concrete
 * loader and its id, and both are read again on each init, restart and destroy, so getLoaderId
 * must return the same value every time for one loader.
 */
package com.welnemex.grip.loader;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.welnemex.android.utils.GripBus;

/**
 * Class that is a wrapper for a {@link Loader} to implement a standard interface for handling a Loader in MVP
 */
public abstract class StandardViewLoader<DATA, LOADER_VIEW extends StandardViewLoader.ViewCallbacks> extends ViewLoader<LOADER_VIEW> implements LoaderManager.LoaderCallbacks<DATA> {

    public interface ViewCallbacks<DATA> extends ViewLoader.ViewCallbacks {
        void onDataUpdated(DATA data);
    }

    public StandardViewLoader(final GripBus bus) {
        super(bus);
    }

    @Override
      public void start(final LOADER_VIEW loaderView) {
        super.start(loaderView);
        initLoader();
    }

    protected void initLoader() {
        // Without a view there is no activity to get a loader manager from, so init and restart do
        // nothing until a view is attached.
        if (validStateForLoading())
            getLoaderManager().initLoader(getLoaderId(), null, this);
    }

    protected void restartLoader() {
        if (validStateForLoading())
            getLoaderManager().restartLoader(getLoaderId(), null, this);
    }

    @Override
    protected void destroyLoader() {
        getLoaderManager().destroyLoader(getLoaderId());
    }

    @Override
    public Loader<DATA> onCreateLoader(final int id, final Bundle args) {
        return getLoader();
    }

    @Override
    public void onLoadFinished(final Loader<DATA> loader, final DATA data) {
        // The view may be gone when results arrive, so a null view drops the data.
        ViewCallbacks loaderView = getLoaderView();
        if (loaderView != null)
            loaderView.onDataUpdated(data);
    }

    @Override
    public void onLoaderReset(final Loader<DATA> loader) {

    }

    protected boolean validStateForLoading() {
        return getLoaderView() != null;
    }

    /**
     * @return The loader being managed
     */
    protected abstract Loader<DATA> getLoader();

    /**
     * @return The identifier for the loader to be managed
     */
    protected abstract int getLoaderId();
}
