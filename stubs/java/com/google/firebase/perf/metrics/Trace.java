package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a Firebase Performance trace (firebase-perf is not served here): a named timer
 * with attributes. stop() records the time since start() once, in the log, while collection is on.
 */
public class Trace {
    private final String name;
    private final FirebasePerformance performance;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startMillis = -1;
    private boolean stopped;

    public Trace(String name, FirebasePerformance performance) {
        this.name = name;
        this.performance = performance;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized void start() {
        if (startMillis < 0) startMillis = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startMillis < 0 || stopped) return;
        stopped = true;
        if (performance.isPerformanceCollectionEnabled()) {
            Log.i("FirebasePerformance", "Trace '" + name + "': "
                    + (SystemClock.elapsedRealtime() - startMillis) + " ms " + attributes);
        }
    }
}
