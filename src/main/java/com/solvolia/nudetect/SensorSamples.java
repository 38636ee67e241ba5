/*
 * Turns raw accelerometer and magnetometer readings into orientation angles in degrees, and
 * reports a new point only when the angles move enough. getPtsFn stores each reading, and only an
 * accelerometer reading leads on to getAngles. getAngles takes the current angles from
 * updateOrientationAngles and drops small changes measured against the last reported point.
 * logEventFn logs a device-motion event from the same latest readings, and deltaFn gives
 * element-wise differences between two points.
 */
package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorManager;

class SensorSamples extends AbstractSamples
{
    //-----------------------------------
    // Instances
    //-----------------------------------
    private float[] accelerometerReading;
    /**
     * Starts as a three-element array, so the rotation call has a magnetometer argument even
     * before the first magnetometer event.
     */
    private float[] magnetometerReading = new float[3];
    
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];
    
    /**
     * The last angles that passed the threshold in getAngles. It is null until then, so the first
     * angles computed are returned unfiltered.
     */
    private double[] previousAngles;
    //-----------------------------------

    //------------------------------------------------------------------------------------------------
    // Constructor(s)
    //------------------------------------------------------------------------------------------------
    SensorSamples(TimeUtil.ITimeFactory timeFactory, ConverterUtil.IConverterFactory converterFactory)
    {
        super(timeFactory, converterFactory);
    }

    //------------------------------------------------------------------------------------------------
    // Override(s)
    //------------------------------------------------------------------------------------------------
    @Override
    double[] getPtsFn(float[] values, int type)
    {
        double[] pts = null;
        
        if (values != null)
        {
            if (type == Sensor.TYPE_ACCELEROMETER)
            {
                // A copy is stored so that later writes to the caller's array don't change the
                // saved reading. Magnetometer events only update state and return null.
                accelerometerReading = values.clone();                

                pts = getAngles();
                
            }
            else if (type == Sensor.TYPE_MAGNETIC_FIELD)
            {                
                magnetometerReading = values.clone();                
            }
        }
        
        return pts;
    }    
    
    //------------------------------------------------------------------------------------------------
    private double[] getAngles()
    {
        double[] newAngles = updateOrientationAngles();
        if (newAngles == null)
        {
            return null;
        }

        if(previousAngles != null && newAngles != null)
        {
            double deltaX = Math.abs(previousAngles[0] - newAngles[0]);
            double deltaY = Math.abs(previousAngles[1] - newAngles[1]);
            double deltaZ = Math.abs(previousAngles[2] - newAngles[2]);

            double deltaTotal = (deltaX + deltaY + deltaZ);
            // This is the sum of the absolute per-axis changes, taken with no wrap-around.
            // Example: previous (180, 90, 180) and new (180.5, 90.5, 180.5) sum to 1.5, so null is
            // returned and previousAngles is kept; slow drift then adds up until it reaches 2.
            if (deltaTotal < 2) //Threshold
            {
                return null;
            }
        }
        
        previousAngles = newAngles;  
        
        return newAngles;
    }
    
    //------------------------------------------------------------------------------------------------
    double[] updateOrientationAngles()
    {
        // No angle exists before the first accelerometer reading, and a false result from
        // getRotationMatrix also gives null.
        if (accelerometerReading == null)
        {
            return null;
        }
        
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading))
        {
            return null;
        }

        // Azimuth and roll come back in -π..π and pitch in -π/2..π/2, so the shifts below map them
        // to 0..360, 0..180 and 0..360 degrees. A fresh array is built so that it never aliases
        // the reused buffers.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // Convert from Radians to Degrees and shift the angles into a non-negative range
        double[] newAngles = new double[]{ Math.toDegrees(orientationAngles[0]) + 180, Math.toDegrees(orientationAngles[1]) + 90, Math.toDegrees(orientationAngles[2]) + 180 };
        
        return newAngles;
    }
    
    //------------------------------------------------------------------------------------------------
    @Override
    void logEventFn()
    {
        // Bypasses getAngles, so logging ignores the threshold and leaves previousAngles
        // unchanged.
        double[] logPts = updateOrientationAngles();
        
        if(logPts != null)
        {
            String deviceEventCode = NuDetectSDK.getEventCode(NuDetectSDK.Event.NDS_EVENT_DEVICE_MOTION);
            NuDetectSDK.getInstance().ndoLogInputEvent(deviceEventCode, new Object[] {logPts[0], logPts[1], logPts[2]}, true);
        }
    }
    
    //------------------------------------------------------------------------------------------------
    @Override
    double[] deltaFn(double[] values1, double[] values2)
    {
        double[] delta = new double[0];
        
        if(values1 != null && values2 != null)
        {
            // Only the common prefix is compared, and a null input gives an empty array. Example:
            // [1, 5, 3] and [4, 2] give [3, 3].
            int length = Math.min(values1.length, values2.length);

            delta = new double[length];

            for ( int i = 0; i < length; i++ )
            {
                delta[i] = Math.abs(values1[i] - values2[i]);
            }            
        }
        
        return delta;
    }
}
