package com.solvolia.nudetect;

/**
 * Utility class for timing-related calculations.
 */
final class TimeUtil
{
    //---------------------------------------------------------------------------------------------------------
    // Constructor(s)
    //---------------------------------------------------------------------------------------------------------
    /**
     * Private constructor to prevent instantiation.
     */
    private TimeUtil()
    {
    }
    //---------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------
    // Inner class(es)
    //---------------------------------------------------------------------------------------------------------
    interface ITimeFactory
    {
        /**
         * Lets the clock be supplied by an implementation other than the system clock.
         */
        long currentTimeMillis();
    }
    
    static class TimeProvider implements ITimeFactory
    {
        /**
         * Get the current time in millis.
         *
         * @return Current time in millis.
         */
        @Override
        public long currentTimeMillis()
        {
            // Wall-clock time: it can jump when the device clock is changed, so differences are
            // not guaranteed to be monotonic.
            return System.currentTimeMillis();
        }
    }
}
