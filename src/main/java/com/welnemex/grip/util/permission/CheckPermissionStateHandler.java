/*
 * Receives exactly one of the three outcomes from PermissionUtil's handler-based check.
 */
package com.welnemex.grip.util.permission;

public interface CheckPermissionStateHandler {
    void onPermissionGranted();
    void onPermissionNotGranted();
    void onShowPermissionRationaleBeforeRequesting();
}
