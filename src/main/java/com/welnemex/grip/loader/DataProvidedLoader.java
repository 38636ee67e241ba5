/*
 * Builds a loader whose loadInBackground returns whatever the supplied DataProvider gives. The
 * data provider holds all the loading logic, and this class only wires it into the loader
 * framework.
 */
package com.welnemex.grip.loader;

import android.content.Context;

public final class DataProvidedLoader<T> extends AbstractBaseLoader<T> {
    private DataProvider<T> mDataProvider;

    public DataProvidedLoader(Context context, DataProvider<T> dataProvider) {
        super(context);
        mDataProvider = dataProvider;

    }

    @Override
    public T loadInBackground() {
        // The result is returned exactly as produced, null included; no caching or error handling
        // happens here.
        return mDataProvider.provideData();
    }

    public interface DataProvider<T> {
        T provideData();
    }
}
