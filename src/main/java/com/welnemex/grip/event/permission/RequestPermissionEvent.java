/*
 * Asks a bus subscriber to request one Android permission, named by its Manifest string. Instances
 * come only from the static factories, because the constructor is private.
 */
package com.welnemex.grip.event.permission;

import android.Manifest;
import android.os.Build;

import com.welnemex.android.utils.GripBus;

public class RequestPermissionEvent implements GripBus.GripBusReplayEvent {

  private final String mPermission;

  public static RequestPermissionEvent forCamera() {
    return new RequestPermissionEvent(Manifest.permission.CAMERA);
  }

  public static RequestPermissionEvent forWriteExternalStorage() {
    return new RequestPermissionEvent(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  public static RequestPermissionEvent forReadPhoneNumbers() {
    return new RequestPermissionEvent(getReadPhoneNumberPermission());
  }

  public static RequestPermissionEvent forFineLocation() {
    return new RequestPermissionEvent(Manifest.permission.ACCESS_FINE_LOCATION);
  }


  private RequestPermissionEvent(String permission) {
    mPermission = permission;
  }

  public String requestedPermission() {
    return mPermission;
  }

  public static String getReadPhoneNumberPermission() {
    // On API 26 and later READ_PHONE_NUMBERS is requested; older releases lack that constant, so
    // READ_PHONE_STATE is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return Manifest.permission.READ_PHONE_NUMBERS;
    }
    else {
      return Manifest.permission.READ_PHONE_STATE;
    }
  }
}
