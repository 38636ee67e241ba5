/*
 * Base for permission result events. It holds the granted and permanently-denied flags, and
 * process turns them into exactly one callback on a PermissionResultStateHandler. Subclasses add
 * nothing but their type, which is what lets subscribers tell the permissions apart.
 */
package com.welnemex.grip.event.permission;

import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.HashUtils;
import com.welnemex.grip.util.permission.PermissionResultStateHandler;

public abstract class PermissionRequestResultEvent implements GripBus.GripBusReplayEvent {
  private final boolean mGranted;
  private final boolean mPermanentlyDenied;

  /**
   * @param granted - whether the permission was granted
   * @param permanentlyDenied - only matter if denied
   */
  public PermissionRequestResultEvent(boolean granted, boolean permanentlyDenied) {
    mGranted = granted;
    mPermanentlyDenied = permanentlyDenied;
  }

  public void process(PermissionResultStateHandler handler) {
    // Granted wins: the permanently-denied flag is read only when granted is false, so (true,
    // true) still calls onPermissionGranted.
    if (mGranted) {
      handler.onPermissionGranted();
    } else {
      if (mPermanentlyDenied) {
        handler.onPermissionPermanentlyDenied();
      } else {
        handler.onPermissionDenied();
      }
    }
  }

  @Override
  public String toString() {
    return "PermissionRequestResultEvent{" +
        "mGranted=" + mGranted +
        ", mPermanentlyDenied=" + mPermanentlyDenied +
        '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (!(o instanceof PermissionRequestResultEvent)) {
      return false;
    }
    PermissionRequestResultEvent result = (PermissionRequestResultEvent) o;
    // Only the flags are compared, not the runtime class, so a camera event and a fine-location
    // event with equal flags are equal.
    return (result.mGranted == this.mGranted && result.mPermanentlyDenied == this.mPermanentlyDenied);
  }

  @Override
  public int hashCode() {
    // Each step passes the running hash and one flag to HashUtils.hash and adds the result, so the
    // order of the two flags affects the value.
    int hash = 1;
    hash += HashUtils.hash(hash, mGranted);
    hash += HashUtils.hash(hash, mPermanentlyDenied);
    return hash;
  }
}
