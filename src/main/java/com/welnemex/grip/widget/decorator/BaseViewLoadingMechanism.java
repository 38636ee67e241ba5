/*
 * Drives a BaseViewLoader as a LoadingMechanism. Starting registers this mechanism with the
 * loader, stopping unregisters it, and a restart asks the loader to reload. Input is read from and
 * written to the loader itself, so mechanisms that share a loader also share its input.
 */
package com.welnemex.grip.widget.decorator;

import android.content.Context;

import com.welnemex.grip.loader.BaseViewLoader;

public class BaseViewLoadingMechanism<DATA, INPUT> extends LoadingMechanism<DATA> {
    private BaseViewLoader<DATA, INPUT> mViewLoader;

    public BaseViewLoadingMechanism(BaseViewLoader<DATA, INPUT> dataLoader, Context context) {
        this.mViewLoader = dataLoader;

    }

    @Override
    protected void onStartLoading() {
        mViewLoader.register(this);
    }

    @Override
    protected void onStopLoading() {
        mViewLoader.unregister(this);
    }

    @Override
    protected void onRestartLoader() {
        mViewLoader.reload();
    }

    protected BaseViewLoader<DATA, INPUT> getLoader() {
        return mViewLoader;
    }

    public INPUT getInput() {
        return mViewLoader.getInput();
    }

    public void setInput(INPUT input) {
        mViewLoader.setInput(input);
    }
}
