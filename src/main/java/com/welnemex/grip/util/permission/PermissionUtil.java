/*
 * Wraps AndroidX runtime-permission calls in an injectable object, so callers can check, explain
 * and request one permission at a time. hasPermission compares the checkSelfPermission code with
 * PERMISSION_GRANTED. checkPermission combines that with the rationale flag into one of three
 * results, and the deprecated overload passes that result on to a CheckPermissionStateHandler.
 * requestPermissions only starts the request; the outcome arrives in the Activity's own result
 * callback under the given request code.
 */
package com.welnemex.grip.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

public class PermissionUtil {
    @Inject
    public PermissionUtil() {
    }

    public void requestPermissions(final Activity activity, int requestCode, String permission) {
        // The single permission is wrapped in a one-element array, so the result callback reports
        // exactly one entry.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public boolean shouldShowPermissionRationale(final Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public boolean hasPermission(Context context, String permission) {
        return isPermissionAllowed(getPermissionCode(context, permission));
    }

    private int getPermissionCode(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @Deprecated
    public void checkPermission(final Activity activity, String permission, final CheckPermissionStateHandler stateHandler) {
        // Calls exactly one handler method, chosen by the three-way result below.
        switch (checkPermission(activity, permission)) {
            case GRANTED:
                stateHandler.onPermissionGranted();
                break;
            case NOT_GRANTED:
                stateHandler.onPermissionNotGranted();
                break;
            case SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING:
                stateHandler.onShowPermissionRationaleBeforeRequesting();
                break;
        }
    }

    public CheckPermissionResult checkPermission(final Activity activity, String permission) {
        // either GRANTED, NOT_GRANTED, or SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING
        if (hasPermission(activity, permission)) {
            return CheckPermissionResult.GRANTED;
        }
        // either NOT_GRANTED or SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING
        else if (shouldShowPermissionRationale(activity, permission)) {
            return CheckPermissionResult.SHOULD_SHOW_RATIONALE_BEFORE_REQUESTING;
        } else {
            return CheckPermissionResult.NOT_GRANTED;
        }
    }

    public boolean isPermissionAllowed(int code) {
        return code == PackageManager.PERMISSION_GRANTED;
    }
}
