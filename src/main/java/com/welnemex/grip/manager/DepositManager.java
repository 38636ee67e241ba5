/*
 * Records whether the capture info for the front of a check has been acknowledged. Only the FRONT
 * side is tracked.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.welnemex.grip.module.ForApplication;
import com.welnemex.grip.util.deposit.CheckSide;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class DepositManager extends UserScopedSharedPreferencesManager {
    private final SharedPreferenceEntry<Boolean> mFrontInfoAcknowledged;

    @Inject
    public DepositManager(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        super(context, localUserId);
        mFrontInfoAcknowledged = createEntry("depositManager.frontInfoAcknowledged", false);
    }

    public void onCheckInfoAcknowledged(CheckSide checkSide) {
        if (checkSide == CheckSide.FRONT) {
            mFrontInfoAcknowledged.set(true);
        }
    }

    /**
     * Returns true for any side other than FRONT. For FRONT it returns true only until
     * onCheckInfoAcknowledged(FRONT) has stored true; after that it returns false.
     */
    public boolean shouldShowCaptureCheckInfoFor(CheckSide checkSide) {
        return checkSide != CheckSide.FRONT || mFrontInfoAcknowledged.get() == false;
    }
}
