/*
 * Answers three device questions through a supplied Context: whether the package manager reports
 * telephony support, the line's phone number if one is known, and whether automatic time is
 * switched on in global settings. Each call reads the state afresh, and nothing is cached.
 */
package com.welnemex.grip.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import arrow.core.Option;

import javax.inject.Inject;

public class ContextUtil {

    @Inject
    public ContextUtil() {
    }

    public boolean deviceHasTelephonyCapabilities(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public Option<String> getPhoneNumber(Context context) {
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns None both when the number is null and when it is empty, so Some always holds a
        // non-empty string.
        return Option.Companion.fromNullable(tMgr.getLine1Number())
                .filterNot(String::isEmpty);
    }

    public boolean isAutoTimeEnabled(Context context) {
        // Only the value 1 counts as enabled. Any other value, including the default 0 used when
        // the setting is absent, means disabled.
        return getAutoTimeSetting(context) == 1;
    }

    private int getAutoTimeSetting(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0);
    }
}
