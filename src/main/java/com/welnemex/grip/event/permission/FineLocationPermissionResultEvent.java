/*
 * Fine-location subclass so subscribers can filter by type; all state and logic live in the base
 * class.
 */
package com.welnemex.grip.event.permission;

public class FineLocationPermissionResultEvent extends PermissionRequestResultEvent {
  public FineLocationPermissionResultEvent(boolean granted, boolean permanentlyDenied) {
    super(granted, permanentlyDenied);
  }
}
