package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Simple sensors event listener implementation.
 * It saves incoming events in a queue.
 */
final class SamplesSensorEventListener implements SensorEventListener {
    private static final boolean DEBUG_SAMPLING = false;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignored.
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only queues the sample. Delivery to the samples happens on the dispatcher thread.
        SamplesDispatcher.enqueue(event);
    }

    /**
     * Delegates to the static SamplesDispatcher, whose queue and thread are shared by all
     * instances.
     */
    void start(AbstractSamples samples) {
        SamplesDispatcher.start(samples);
    }

    void stop() {
        SamplesDispatcher.stop();
    }

    /**
     * Enqueues a fixed magnetometer event, for devices without a magnetometer.
     */
    void enqueueFakeMagnetometerEvent() {
        SamplesDispatcher.enqueueFakeMagnetometerEvent();
    }
}
