package com.welnemex.grip.util.permission;

/**
 * Outcomes of a permission request, reported after the user responds.
 */
public interface PermissionResultStateHandler {
    void onPermissionGranted();
    void onPermissionDenied();
    void onPermissionPermanentlyDenied(); //user checked to never ask again
}
