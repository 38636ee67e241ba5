/*
 * Tells a subscriber to start location updates at a given accuracy, with a minimum time and
 * distance between updates. The one-argument constructor fills in both minimums from defaults.
 */
package com.welnemex.grip.event;

import com.welnemex.grip.model.LocationAccuracy;

public class StartLocationAcquisitionEvent {

  /**
   * Defaults used by the one-argument constructor: 1000 * 6 gives 6000 for the time gap, and 50.0f
   * is the distance gap.
   */
  private static final long DEFAULT_TIME_BETWEEN_UPDATES = 1000 * 6;
  private static final float DEFAULT_DISTANCE_BETWEEN_UPDATES = 50.0f;

  public LocationAccuracy accuracy;
  public long minTimeBetweenUpdates;
  public float minDistanceBetweenUpdates;

  public StartLocationAcquisitionEvent(LocationAccuracy accuracy) {
    this(accuracy, DEFAULT_TIME_BETWEEN_UPDATES, DEFAULT_DISTANCE_BETWEEN_UPDATES);
  }

  public StartLocationAcquisitionEvent(LocationAccuracy accuracy, long minTimeBetweenUpdates, float minDistanceBetweenUpdates) {
    this.accuracy = accuracy;
    this.minTimeBetweenUpdates = minTimeBetweenUpdates;
    this.minDistanceBetweenUpdates = minDistanceBetweenUpdates;
  }
}
