/*
 * External-storage write subclass; the flags and the dispatch in process all live in the base
 * class.
 */
package com.welnemex.grip.event.permission;

public class WriteExternalStoragePermissionResultEvent extends PermissionRequestResultEvent {
  public WriteExternalStoragePermissionResultEvent(boolean granted, boolean permanentlyDenied) {
    super(granted, permanentlyDenied);
  }
}
