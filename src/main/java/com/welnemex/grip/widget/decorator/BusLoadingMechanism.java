/*
 * Base class for mechanisms fed by bus events. Starting registers this object on the bus so that
 * subclass handlers receive events, stopping unregisters it, and postEvent sends through the same
 * bus.
 */
package com.welnemex.grip.widget.decorator;

import com.welnemex.android.utils.GripBus;

public abstract class BusLoadingMechanism<DATA> extends LoadingMechanism<DATA> {
    private final GripBus mBus;

    public BusLoadingMechanism(GripBus bus) {
        mBus = bus;
    }

    @Override
    protected void onStartLoading() {
        registerWithBus(mBus);
    }

    /**
     * Because this is final, reload only calls onReload and never sends onLoading to the listener.
     */
    @Override
    public final void reload() {
        onReload();
    }

    protected void onReload() {

    }

    @Override
    protected void onStopLoading() {
        mBus.unregister(this);
    }

    protected void registerWithBus(GripBus bus) {
        bus.register(this);
    }


    protected void postEvent(Object obj) {
        mBus.post(obj);
    }
}
