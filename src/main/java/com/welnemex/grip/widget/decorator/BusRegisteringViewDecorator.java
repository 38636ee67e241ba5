/*
 * Keeps a view registered on the injected bus only while the view is attached to a window. The
 * view itself is registered, so its own handlers receive the events. The flag passed to decorate
 * makes each attach use registerForReplay instead of register.
 */
package com.welnemex.grip.widget.decorator;

import android.view.View;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.GripApplication;

import javax.inject.Inject;

public class BusRegisteringViewDecorator extends ViewDecorator<View> implements View.OnAttachStateChangeListener {
    @Inject GripBus mBus;

    private boolean mRegisterForReplay;

    /**
     * Injection runs before the attach listener is added, so mBus is set before any callback uses
     * it. A view that is already attached when decorated is registered only at its next attach.
     */
    private BusRegisteringViewDecorator(View view, boolean registerForReplay) {
        super(view);
        mRegisterForReplay = registerForReplay;
        GripApplication.getInjectableComponent().inject(this);
        view.addOnAttachStateChangeListener(this);
    }

    public static BusRegisteringViewDecorator decorate(View view) {
        return decorate(view, false);
    }

    public static BusRegisteringViewDecorator decorate(View view, boolean registerForReplay) {
        return new BusRegisteringViewDecorator(view, registerForReplay);
    }

    @SuppressWarnings("unused")
    public void post(Object event) {
        mBus.post(event);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mRegisterForReplay) {
            mBus.registerForReplay(getView());
        } else {
            mBus.register(getView());
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        mBus.unregister(getView());
    }
}
