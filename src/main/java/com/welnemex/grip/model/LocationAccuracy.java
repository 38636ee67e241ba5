/*
 * Ranks location fixes with FINE above COARSE, and treats a null comparison target as less
 * accurate than either.
 */
package com.welnemex.grip.model;

public enum LocationAccuracy {

  COARSE(0), FINE(1);

  private int value;

  public boolean isMoreAccurateThan(LocationAccuracy otherAccuracy) {
    return otherAccuracy == null || value > otherAccuracy.value;
  }

  LocationAccuracy(int val) {
    value = val;
  }
}
