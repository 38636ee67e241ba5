package com.welnemex.grip.loader;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

/**
 * An AsyncTaskLoader that keeps its last result: a started loader hands back the kept result at
 * once and loads again only when it has none or its content changed.
 */
public abstract class AbstractBaseLoader<T> extends AsyncTaskLoader<T> {
    @Nullable
    private T mData;

    public AbstractBaseLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(@Nullable T data) {
        if (isReset()) {
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
