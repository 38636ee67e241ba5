package com.welnemex.grip.loader;

import android.content.Context;

import androidx.loader.app.LoaderManager;

import com.welnemex.android.utils.GripBus;

/**
 * Class to implement the functionality needed for working with MVP, manages register for GripBus, and provides
 * access to getting the {@link android.content.Context} and the {@link androidx.loader.app.LoaderManager the LoaderManager}
 */
public abstract class ViewLoader<VIEW_LOADER extends ViewLoader.ViewCallbacks> {

    public interface ViewCallbacks {
        LoaderActivity provideActivity();
    }

    protected VIEW_LOADER mLoaderView;
    GripBus mBus;


    public ViewLoader(final GripBus bus) {
        mBus = bus;
    }

    public void start(final VIEW_LOADER loaderView) {
        mLoaderView = loaderView;
        mBus.register(this);
    }

    public void stop() {
        mBus.unregister(this);
        // destroyLoader reaches the LoaderManager through the view, so it is skipped if start
        // never ran and must run before the view is cleared.
        if (mLoaderView != null)
            destroyLoader();
        mLoaderView = null;
    }

    protected abstract void destroyLoader();

    protected VIEW_LOADER getLoaderView() {
        return mLoaderView;
    }

    /**
     * Only valid between start and stop; otherwise mLoaderView is null and this throws
     * NullPointerException.
     */
    protected Context getLoaderContext() {
        return mLoaderView.provideActivity().getContext();
    }

    protected LoaderManager getLoaderManager() {
        return mLoaderView.provideActivity().getSupportLoaderManager();
    }
}
