/*
 * Turns permission requests and results into bus events for one activity. The decorator is
 * registered on the bus from resume to pause. A RequestPermissionEvent makes it ask PermissionUtil
 * for the permission under a fixed request code. When the system result comes back through
 * onRequestPermissionResult, each permission becomes a typed result event with granted and blocked
 * flags, and that event is posted on the bus.
 */
package com.welnemex.grip.activity.decorator;

import android.Manifest;

import androidx.annotation.NonNull;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.event.permission.CameraPermissionResultEvent;
import com.welnemex.grip.event.permission.FineLocationPermissionResultEvent;
import com.welnemex.grip.event.permission.ReadPhoneStatePermissionResultEvent;
import com.welnemex.grip.event.permission.RequestPermissionEvent;
import com.welnemex.grip.event.permission.WriteExternalStoragePermissionResultEvent;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.squareup.otto.Subscribe;

public class PermissionsDecorator<T extends BaseActivity> extends ActivityDecorator<T> {

    /**
     * Only results carrying this code are handled; results for any other request code are ignored.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    private final PermissionUtil mPermissionUtil;
    private final GripBus mBus;

    public PermissionsDecorator(T activity, PermissionUtil util, GripBus bus) {
        super(activity);
        mPermissionUtil = util;
        mBus = bus;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Paired with the unregister in onActivityPause, so registration stays balanced across
        // resume and pause.
        mBus.registerForReplay(this);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mBus.unregister(this);
    }

    @Subscribe
    public void onPermissionRequested(RequestPermissionEvent event) {
        mPermissionUtil.requestPermissions(getActivity(), PERMISSION_REQUEST_CODE, event.requestedPermission());
    }

    @Override
    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!isPermissionRequest(requestCode)) {
            return;
        }

        // permissions and grantResults are parallel arrays: grantResults[i] is the outcome for
        // permissions[i].
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];

            boolean isGranted = mPermissionUtil.isPermissionAllowed(result);
            // Blocked means denied with no rationale to show, as when the user has chosen not to
            // be asked again; a granted permission is never blocked.
            boolean isBlocked = !isGranted && !mPermissionUtil.shouldShowPermissionRationale(getActivity(), permission);
            mBus.post(getPermissionResultEvent(permission, isGranted, isBlocked));
        }
    }

    private Object getPermissionResultEvent(String permission, boolean isGranted, boolean isBlocked) {
        // Each supported permission maps to its own event type, and both phone permissions share
        // one event. Any other permission throws, so a new permission must be added here before it
        // is requested.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return new FineLocationPermissionResultEvent(isGranted, isBlocked);
            case Manifest.permission.CAMERA:
                return new CameraPermissionResultEvent(isGranted, isBlocked);
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.READ_PHONE_NUMBERS:
                return new ReadPhoneStatePermissionResultEvent(isGranted, isBlocked);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return new WriteExternalStoragePermissionResultEvent(isGranted, isBlocked);
        }

        throw new IllegalStateException("Unhandled Permission Result.");
    }

    private boolean isPermissionRequest(int requestCode) {
        return requestCode == PERMISSION_REQUEST_CODE;
    }
}
