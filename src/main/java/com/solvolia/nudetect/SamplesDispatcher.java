/*
 * Passes sensor samples from sensor callbacks to a background thread through a static ring buffer
 * of 256 slots, each holding a type and three floats. enqueue writes a slot and then advances
 * tailPointer. The thread started by start spins until tailPointer is ahead of headPointer, copies
 * the slot, and passes the copy to the weakly held samples handler. stop ends the loop, joins the
 * thread and resets both pointers; restart runs a callback between a stop and a start.
 */
package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Sensor data samples dispatcher.
 */
class SamplesDispatcher {
    private static final int POOL_SIZE = 256;
    /**
     * Slot i keeps its three values at indices 3i, 3i+1 and 3i+2.
     */
    private static final float[] VALUES = new float[POOL_SIZE * 3];
    private static final int[] TYPES = new int[POOL_SIZE];

    private static int headPointer;
    /**
     * The pointers only grow and are mapped to slots by modulo. The write to volatile tailPointer
     * follows the slot writes, so a consumer that sees the new tail also sees the slot data.
     */
    private static volatile int tailPointer;

    private static Thread thread;
    private static volatile boolean running;

    /**
     * Held weakly so that the dispatcher does not keep the samples instance alive.
     */
    private static WeakReference<AbstractSamples> samples;
    private static class SpinWait {
        private static final int YIELD_THRESHOLD = 10;

        private int count;

        void spinOnce() {
            // Busy-waits for ten iterations, then yields the thread.
            if (++count > YIELD_THRESHOLD) {
                count = 0;
                Thread.yield();

            }
        }

        void reset() {
            count = 0;
        }
    }

    private SamplesDispatcher() {
        // private constructor
    }

    static void start(final AbstractSamples samplesInstance) {
        if (samplesInstance != null) {
            // Passing null keeps the previous samples reference, which restart relies on.
            samples = new WeakReference<>(samplesInstance);
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Give a cycle waiting in case if head pointer is catching up with tail pointer.
                SpinWait spinWait = new SpinWait();
                while (running) {
                    spinWait.reset();
                    // Wait while no items to read in queue.
                    while (headPointer >= tailPointer && running) {
                        spinWait.spinOnce();
                    }
                    int poolSize = tailPointer - headPointer;
                    if (poolSize > 0 && running) {
                        // The producer overran the pool: skip to the latest item.
                        if (poolSize > POOL_SIZE) {
                            // Example: head 10 and tail 300 give 290 pending items, more than 256.
                            // Head jumps to 299, so only the newest item is handled, since older
                            // slots were overwritten.
                            headPointer = tailPointer - 1;
                            Utils.debug(String.format(Locale.getDefault(),
                                    "Sensor events dispatching pool exceeded by %d items!", poolSize));
                        }
                        // Example: head 257 reads slot 1, with values at indices 3 to 5.
                        int index = headPointer++ % POOL_SIZE;
                        int type = TYPES[index];
                        int indexRem = index * 3;
                        // Copying values to avoid parallel mutations.
                        float[] values = new float[] {
                                VALUES[indexRem],
                                VALUES[indexRem + 1],
                                VALUES[indexRem + 2]
                        };
                        if (samples != null) {
                            AbstractSamples instance = samples.get();
                            if (instance != null) {
                                instance.handler(values, type);
                            }
                        }
                    }
                }
                // Stopping.
                if (samples != null) {
                    AbstractSamples instance = samples.get();
                    if (instance != null) {
                        // After the loop ends, the samples instance is told to stop.
                        instance.stop();
                    }
                }
            }
        });
        thread.start();
    }

    static void stop() {
        running = false;
        try {
            if (thread != null) {
                thread.join();
            }
        }
        catch (InterruptedException ex) {
            Utils.debug(ex);
        }
        // Reset after the join, so the consumer thread is no longer reading the pointers.
        tailPointer = 0;
        headPointer = 0;
    }

    /**
     * If the callback throws, null is returned and start is not called again.
     */
    static <T> T restart(Callable<T> callback) {
        T result;
        try {
            stop();
            result = callback.call();
            start(null);
        }
        catch (Exception ex) {
            result = null;
            Utils.debug(ex);
        }
        return result;
    }

    static void enqueue(SensorEvent event) {
        enqueueInner(event.values, event.sensor.getType());
    }

    static void enqueueFakeMagnetometerEvent() {
        enqueueInner(new float[] {17, 7, -27}, Sensor.TYPE_MAGNETIC_FIELD);
    }

    private static void enqueueInner(float[] values, int type) {
        // The slot is filled before tailPointer is incremented, so the consumer never reads a
        // half-written slot.
        int index = tailPointer % POOL_SIZE;
        TYPES[index] = type;
        int indexRem = index * 3;
        VALUES[indexRem] = values[0];
        VALUES[indexRem + 1] = values[1];
        VALUES[indexRem + 2] = values[2];
        tailPointer++;
    }
}
