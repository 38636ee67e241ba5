/*
 * An Otto Bus that logs each posted event and can be switched off, with replay of undelivered
 * events. Posts made while disabled are wrapped as DeadEvent. Otto also sends DeadEvent when an
 * event has no subscriber. The inner DeadEventHandler receives these and queues only
 * GripBusReplayEvent instances. registerForReplay re-posts the queue right after a subscriber
 * joins, so the late subscriber receives events that no one handled earlier. The handler is
 * created lazily on the first post or register.
 */
package com.welnemex.grip.util;

import android.os.Handler;
import android.os.Looper;

import com.welnemex.android.sync.event.SyncFailedEvent;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.Logs;
import com.squareup.otto.Bus;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ConcurrentLinkedQueue;

public class OttoGripBus extends Bus implements GripBus {
    /**
     * Bound to the main looper, so postToMainThread runs the post on the UI thread.
     */
    private final Handler mMainThread = new Handler(Looper.getMainLooper());
    /**
     * When false, register and registerForReplay do nothing, and posts reach only DeadEvent
     * subscribers.
     */
    private boolean mEnabled = true;

    private DeadEventHandler mDeadEventHandler;

    @Override
    public void post(final Object event) {
        // DeadEvent wrappers are not logged, which avoids a second log line for each replayed or
        // undelivered event.
        if (!(event instanceof DeadEvent)) {
            if (event instanceof SyncFailedEvent) {
                Logs.logMessage("bus", event.toString());
            } else {
                Logs.logMessage("bus", event.getClass().getSimpleName());
            }
        }
        ensureDeadEventHandler();
        // Wrapping while disabled routes the event to the dead-event queue instead of real
        // subscribers.
        super.post(!mEnabled ? new DeadEvent(this, event) : event);
    }

    @Override
    public void postToMainThread(Object object) {
        // The post is queued and runs later on the main thread, not before this method returns.
        mMainThread.post(() -> {
            post(object);
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public void register(Object object) {
        if (!mEnabled) {
            return;
        }

        ensureDeadEventHandler();

        // Otto throws IllegalArgumentException for some bad registrations, such as a duplicate. It
        // is reported rather than rethrown.
        try {
            super.register(object);
        } catch (IllegalArgumentException e) {
            Logs.reportException(e);
        }
    }

    @Override
    public void registerForReplay(Object object) {
        if (!mEnabled) {
            return;
        }

        ensureDeadEventHandler();

        try {
            super.register(object);
        } catch (IllegalArgumentException e) {
            Logs.reportException(e);
        }

        // Replay runs after registering, so the new subscriber is already present when queued
        // events are posted again.
        mDeadEventHandler.replayEvents();
    }

    @Override
    public void unregister(Object object) {
        try {
            // Unregistering an object that isn't registered is silently ignored.
            super.unregister(object);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void ensureDeadEventHandler() {
        if (mDeadEventHandler == null) {
            mDeadEventHandler = new DeadEventHandler();
            // Registers through super, so the handler is added even while the bus is disabled.
            super.register(mDeadEventHandler);
        }
    }

    private class DeadEventHandler {
        private ConcurrentLinkedQueue<Object> mEvents = new ConcurrentLinkedQueue<>();

        @Subscribe
        public void onDeadEventReceived(DeadEvent deadEvent) {
            // Other kinds of dead events are dropped without being queued.
            if (deadEvent.event instanceof GripBus.GripBusReplayEvent) {
                Logs.logMessage("bus", String.format("Received dead event %s", deadEvent.event.getClass().getSimpleName()));
                mEvents.add(deadEvent.event);
            }
        }

        private void replayEvents() {
            if (!mEvents.isEmpty()) {
                Logs.logMessage("bus", String.format("Dead event replaying %s", mEvents));
            }
            // The queue is copied and cleared before posting. Events that die again during replay
            // are re-queued into the emptied queue instead of being replayed again in the same
            // loop.
            ConcurrentLinkedQueue<Object> replayEvents = new ConcurrentLinkedQueue<>(mEvents);
            mEvents.clear();
            Object event = replayEvents.poll();
            while (event != null) {
                post(event);
                event = replayEvents.poll();
            }
        }
    }
}
