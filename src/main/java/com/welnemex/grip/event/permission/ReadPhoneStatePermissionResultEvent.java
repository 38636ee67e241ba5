/*
 * Phone-state subclass; behavior comes entirely from PermissionRequestResultEvent.
 */
package com.welnemex.grip.event.permission;

public class ReadPhoneStatePermissionResultEvent extends PermissionRequestResultEvent {
  public ReadPhoneStatePermissionResultEvent(boolean granted, boolean permanentlyDenied) {
    super(granted, permanentlyDenied);
  }
}
