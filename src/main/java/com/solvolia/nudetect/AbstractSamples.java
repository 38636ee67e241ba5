/*
 * Turns a stream of position readings into periodic motion summaries logged as device-motion
 * sample events. Subclasses turn raw sensor values into points, compute the difference of two
 * points and provide a logging hook; handler stores each point in the shared pts field and, on the
 * first one, starts a chain of timed sub-samples on a one-thread scheduler. Each sub-sample
 * measures movement since the previous one, folds it into running trackers, publishes a summary
 * every few sub-samples and schedules its successor, until the timing levels run out or stop is
 * called.
 */
package com.solvolia.nudetect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

abstract class AbstractSamples {

    private static final boolean DEBUG_SAMPLING = false;

    private final String eventId = NuDetectSDK.getEventCode(NuDetectSDK.Event.NDS_EVENT_DEVICE_MOTION_SAMPLE);

    /**
     * Yields timing for each successive sub-sample over three levels: at level i the arrays give
     * the delay in ms, the sub-samples per published summary, and the sub-sample number at which
     * the level ends.
     */
    private static class SampleAttrsGenerator {

        private static final int[] SUB_SAMPLE_LIMIT = {100, 300, 150};
        private static final int[] SUB_SAMPLE_INTERVALS = {100, 200, 2000};
        private static final int[] SUB_SAMPLES_PER_SAMPLE = {10, 50, 30};

        private int mSamplingLevel = 0;
        private int mSampleNumber = 1;

        /**
         * Returns the current level's attributes, then advances. Trace: the first call gives (100,
         * 1, 10); after the call for number 99 the counter reaches 100, resets to 0, and level 1
         * starts with (200, 0, 50). At level 2 the call for 149 hits the limit 150, the level
         * becomes 3 and null is returned, ending the chain.
         */
        SampleAttributes next() {
            SampleAttributes sampleAttributes = new SampleAttributes(SUB_SAMPLE_INTERVALS[mSamplingLevel],
                    mSampleNumber,
                    SUB_SAMPLES_PER_SAMPLE[mSamplingLevel]);

            if (++mSampleNumber >= SUB_SAMPLE_LIMIT[mSamplingLevel]) {
                mSampleNumber = 0;
                mSamplingLevel++;
                if (mSamplingLevel >= SUB_SAMPLE_LIMIT.length) {
                    sampleAttributes = null;
                }
            }

            return sampleAttributes;
        }
    }

    private static class SampleAttributes {
        private final int delay;
        private final int sampleNum;
        private final int samples;

        SampleAttributes(int delay, int sampleNum, int samples) {
            this.delay = delay;
            this.sampleNum = sampleNum;
            this.samples = samples;
        }
    }

    private static class SubSample {
        private final double[] pos;
        private final long time;

        SubSample(double[] pos, long time) {
            this.pos = pos;
            this.time = time;
        }
    }

    abstract double[] getPtsFn(float[] eventValues, int deviceRotation);
    abstract double[] deltaFn(double[] pts, double[] lastPts);
    abstract void logEventFn();

    private SubSample lastSubSample;
    private double totalDistance;
    private long lastFullSampleTime;
    private double[] pts;
    private Double accelerationMinMag;
    private Double accelerationMaxMag;
    private double accelerationAvg;
    /**
     * Time in seconds that must be passed before handler calls logEventFn again.
     */
    private long next;

    private double[] velocityMin;
    private Double velocityMinMag;

    private double[] velocityMax;
    private Double velocityMaxMag;
    private double velocityAvg;
    private Double velocityLastMag;

    private final ScheduledExecutorService threadScheduler = Executors.newScheduledThreadPool(1);
    private boolean stopped;
    private final SampleAttrsGenerator sampleAttrsGenerator = new SampleAttrsGenerator();
    private final ConcurrentLinkedQueue<WeakReference<ScheduledFuture<?>>>
            futuresQueue = new ConcurrentLinkedQueue<>();

    private TimeUtil.ITimeFactory timeFactory;
    private ConverterUtil.IConverterFactory converterFactory;

    AbstractSamples(TimeUtil.ITimeFactory timeFactory, ConverterUtil.IConverterFactory converterFactory) {
        this.timeFactory = timeFactory;
        this.converterFactory = converterFactory;
    }

    AbstractSamples() {
        this(new TimeUtil.TimeProvider(), new ConverterUtil.ConverterProvider());
    }

    /**
     * Runs for every reading; a null point from getPtsFn is ignored. The first accepted point
     * resets the trackers with start time 0 and begins sampling; lastSubSample is never cleared
     * again, so sampling starts once per instance.
     */
    void handler(float[] eventValues, int deviceRotation) {
        double[] nextPts = getPtsFn(eventValues, deviceRotation);
        if (nextPts == null) {
            return;
        }

        pts = nextPts;
        long date = timeFactory.currentTimeMillis() / 1000;
        if (lastSubSample == null) {
            next = 0;
            resetTrackingVars(next);
            start();
        }

        // Because next starts at 0 the hook fires on the first reading; after that, date 1000 sets
        // next to 1005, so the next call comes at 1006 or later.
        if (date > next) {
            next = date + 5;
            logEventFn();
        }
    }

    /**
     * Setting stopped first makes a running sub-sample's later schedule call do nothing; pending
     * futures are then cancelled with interruption, while the executor itself stays alive.
     */
    synchronized void stop() {
        stopped = true;
        WeakReference<ScheduledFuture<?>> futureRef = futuresQueue.poll();
        while (futureRef != null) {
            ScheduledFuture<?> future = futureRef.get();
            if (future != null && !future.isDone()) {
                future.cancel(true);
            }
            futureRef = futuresQueue.poll();
        }
    }

    private synchronized void start() {
        stopped = false;
        lastSubSample = new SubSample(pts, timeFactory.currentTimeMillis());
        schedule();
    }

    /**
     * Schedules one sub-sample after attrs.delay ms; does nothing once the generator is exhausted,
     * after stop, or after executor shutdown, and a rejected task is only logged.
     */
    private synchronized void schedule() {
        final SampleAttributes attrs = sampleAttrsGenerator.next();
        if (attrs != null && !stopped && !threadScheduler.isShutdown()) {
            try {
                ScheduledFuture<?> future = threadScheduler.schedule(
                        new Runnable() {
                            @Override
                            public void run() {
                                subSample(attrs.sampleNum, attrs.samples);
                            }
                        },
                        attrs.delay,
                        TimeUnit.MILLISECONDS
                );

                WeakReference<ScheduledFuture<?>> ref = new WeakReference<>(future);
                futuresQueue.offer(ref);
            } catch (RejectedExecutionException e) {
                Utils.debug(e);
            }
        }
    }

    /**
     * Scales by 10^precision and rounds to a long, e.g. 1.23456 at precision 4 gives 12346; with
     * truncate set, that is divided back and cut to the integer part, giving 1.
     */
    private long ndoDecRound(double num, int precision, boolean truncate) {
        double ppFactor = Math.pow(10.0, precision);
        long x = Math.round(num * ppFactor);

        if (truncate) {
            x = (long)(x / Math.pow(10.0, precision));
        }

        return x;
    }

    /**
     * Runs on the scheduler thread. Every sub-sample updates the trackers; only when sampleNum is
     * a non-zero multiple of samples is a summary published and the trackers reset, e.g. numbers
     * 10, 20 ... 90 at level 0.
     */
    private void subSample(final int sampleNum, final int samples) {
        final long now = timeFactory.currentTimeMillis();
        updateValuesFromLastSubSample(now);

        if (sampleNum != 0 && (sampleNum % samples) == 0) {
            // lastFullSampleTime is 0 only in the first summary after start, which therefore
            // reports duration 0.
            long duration = (lastFullSampleTime == 0) ? 0 : (now - lastFullSampleTime);

            // Published values are longs scaled by 10^4, e.g. an average of 2.5 becomes 25000; the
            // min/max vectors and acceleration bounds below get the same scaling.
            velocityAvg = ndoDecRound(velocityAvg / samples, 4, false);
            totalDistance = ndoDecRound(totalDistance, 4, false);
            // In that first block the first sub-sample has no earlier velocity and adds no
            // acceleration, so only samples-1 values were summed.
            accelerationAvg = ndoDecRound(accelerationAvg / (duration == 0 ? samples-1 : samples), 4, false);


            // With no non-zero velocity and no movement, a short NOP record replaces the full
            // summary.
            if (velocityMin == null && velocityMax == null && velocityAvg == 0 && totalDistance == 0) {
                publishSamplingData(new Object[]{duration, samples, "NOP"});
            } else {
                // velocityMin and velocityMax are always set together from vectors of the same
                // length, so one length covers both lists.
                int velocityMinLen = velocityMin != null ? velocityMin.length : 0;

                List<String> vMin = new ArrayList<>();
                List<String> vMax = new ArrayList<>();

                for (int i = 0; i < velocityMinLen; ++i) {
                    vMin.add(converterFactory.toSignedHexString(ndoDecRound(velocityMin[i], 4, false)));
                    vMax.add(converterFactory.toSignedHexString(ndoDecRound(velocityMax[i], 4, false)));
                }

                long accelerationMinMagTemp = 0;
                if (accelerationMinMag != null) {
                    accelerationMinMagTemp = ndoDecRound(accelerationMinMag, 4, false);
                }

                long accelerationMaxMagTemp = 0;
                if (accelerationMaxMag != null) {
                    accelerationMaxMagTemp = ndoDecRound(accelerationMaxMag, 4, false);
                }
                publishSamplingData(new Object[]{duration,
                        samples,
                        Utils.join(" ", vMin),
                        Utils.join(" ", vMax),
                        velocityAvg,
                        totalDistance,
                        accelerationMinMagTemp,
                        accelerationMaxMagTemp,
                        accelerationAvg});
            }

            resetTrackingVars(now);
        }

        lastSubSample = new SubSample(pts, now);
        schedule();
    }

    private void publishSamplingData(Object[] data) {
        NuDetectSDK.getInstance().ndoLogInputEvent(eventId, data, true);
    }

    /**
     * Per-axis velocity is delta over elapsed seconds, truncated to whole units; magnitude is the
     * Euclidean length of the delta over time. E.g. delta (3, 4) over 500 ms gives distance 5,
     * velocity (6, 8), magnitude 10. velocityLastMag is updated only after acceleration has used
     * the old one.
     */
    private void updateValuesFromLastSubSample(long now) {
        double[] diff = deltaFn(pts, lastSubSample.pos);
        double deltaInSeconds = (now - lastSubSample.time) * .001;

        double[] v = new double[diff.length];
        double sumOfSquares = 0;
        for (int i = 0; i < v.length; ++i) {
            double d = diff[i];
            v[i] = ndoDecRound((d / deltaInSeconds), 4, true);
            sumOfSquares += Math.pow(d, 2);
        }

        double distance = Math.sqrt(sumOfSquares);
        double velocityMag = ndoDecRound(distance / deltaInSeconds, 4, true);

        updateVelocityValues(v, velocityMag);

        totalDistance += distance;

        updateAccelerationValues(deltaInSeconds, velocityMag);

        velocityLastMag = velocityMag;
    }

    private void updateVelocityValues(double[] v, double velocityMag) {
        if (velocityMag != 0) {
            if (velocityMinMag == null || velocityMag < velocityMinMag) {
                velocityMin = v.clone();
                velocityMinMag = velocityMag;
            }

            if (velocityMaxMag == null || velocityMag > velocityMaxMag) {
                velocityMax = v.clone();
                velocityMaxMag = velocityMag;
            }
        }
        velocityAvg += velocityMag;
    }

    private void updateAccelerationValues(double deltaInSeconds, double velocityMag) {
        // Skipped for the first sub-sample, which has no earlier magnitude; acceleration is the
        // change in magnitude per second.
        if (velocityLastMag != null) {
            double deltaVelocity = velocityMag - velocityLastMag;

            double acceleration = deltaVelocity / deltaInSeconds;

            if (acceleration != 0) {
                if (accelerationMinMag == null || acceleration < accelerationMinMag) {
                    accelerationMinMag = acceleration;
                }
                if (accelerationMaxMag == null || acceleration > accelerationMaxMag) {
                    accelerationMaxMag = acceleration;
                }
            }

            accelerationAvg += acceleration;
        }
    }

    /**
     * velocityLastMag is left alone, so the next sub-sample's acceleration still compares against
     * the last magnitude.
     */
    private void resetTrackingVars(long now) {
        velocityMin = null;
        velocityMinMag = null;
        velocityMax = null;
        velocityMaxMag = null;
        velocityAvg = 0;
        totalDistance = 0;
        accelerationMinMag = null;
        accelerationMaxMag = null;
        accelerationAvg = 0;
        lastFullSampleTime = now;
    }
}
