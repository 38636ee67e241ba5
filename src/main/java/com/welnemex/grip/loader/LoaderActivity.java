package com.welnemex.grip.loader;

import android.content.Context;

import androidx.loader.app.LoaderManager;

/**
 * Activity interface that gives loaders their context, loader manager and loader ids
 */
public interface LoaderActivity {

    Context getContext();

    /**
     * Every id from getLoaderId is registered with this manager, so ids must not collide.
     */
    LoaderManager getSupportLoaderManager();

    /**
     * @param loaderClass Class used to associate loader id
     * @return The loader id for the given class
     */
    int getLoaderId(final Class<?> loaderClass);
}
