/*
 * Keeps two camera settings in preference entries created by the base class, which is given the
 * local user id. These are the flash mode as a string and whether the camera can focus. A fixed
 * refocus limit is exposed alongside them.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.welnemex.grip.module.ForApplication;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class CameraManager extends UserScopedSharedPreferencesManager {

    private static final int MAX_REFOCUS_ATTEMPTS = 2;

    private final SharedPreferenceEntry<String> mFlashMode;
    private final SharedPreferenceEntry<Boolean> mCanFocus;

    @Inject
    public CameraManager(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        super(context, localUserId);
        // Defaults apply until a value is first set: flash mode "off" and focus false.
        mFlashMode = createEntry("cameraManager.flashMode", "off");
        mCanFocus = createEntry("cameraManager.canFocus", false);
    }

    public String getFlashMode() {
        return mFlashMode.get();
    }

    public void setFlashMode(String flashMode) {
        mFlashMode.set(flashMode);
    }

    public boolean canCameraFocus() {
        return mCanFocus.get();
    }

    public void setCanFocus(boolean canFocus) {
        mCanFocus.set(canFocus);
    }

    /**
     * Always 2, because the limit is a constant and is not stored.
     */
    public int getMaxRefocusAttempts() {
        return MAX_REFOCUS_ATTEMPTS;
    }
}
