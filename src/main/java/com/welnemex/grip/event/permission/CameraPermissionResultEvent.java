/*
 * Camera subclass so subscribers can filter by type; all state and logic live in the base class.
 */
package com.welnemex.grip.event.permission;

public class CameraPermissionResultEvent extends PermissionRequestResultEvent {
  public CameraPermissionResultEvent(boolean granted, boolean permanentlyDenied) {
    super(granted, permanentlyDenied);
  }
}
