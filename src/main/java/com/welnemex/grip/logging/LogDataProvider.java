/*
 * Gathers app, build, device, user and institution details into one text block for log reports.
 * getLogData assembles labelled sections from the stored Context, UserManager and InstitutionId,
 * calling small private helpers for each value. The version helpers both go through getMetaData.
 * If the package lookup fails, they fall back to "-" and 0 instead of throwing, so the report is
 * always produced.
 */
package com.welnemex.grip.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import arrow.core.OptionKt;

import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.user.persistence.UserManager;

import java.util.Locale;

public class LogDataProvider {
    private Context mContext;
    private UserManager mUserManager;
    private InstitutionId mInstitutionId;

    public LogDataProvider(Context context, UserManager userManager, InstitutionId institutionId) {
        mContext = context;
        mUserManager = userManager;
        mInstitutionId = institutionId;
    }

    /**
     * Builds seven "Label - value" sections joined by blank lines. The output order is version,
     * build fingerprint, device, app name, active user, institution id and all users, not the
     * order in which they are built. The all-users section puts a newline after its label, so that
     * list starts on its own line.
     */
    public String getLogData() {
        String appName = String.format("App Name - %s", mContext.getPackageManager().getApplicationLabel(mContext.getApplicationInfo()));
        String version = String.format("Version - %s (%s)", getVersionName(), getVersionCode());
        String buildFingerprint = String.format("Build - %s", Build.FINGERPRINT);
        String device = String.format("Device - %s", getDevice());
        String activeUser = String.format("Active User Welnemex ID - %s", getActiveUserWelnemexId());
        String allUsers = String.format("All Users -\n%s", mUserManager.getAllUsersString());
        String institutionId = String.format("Institution ID - %s", mInstitutionId.getId());

        return String.format("%s\n\n%s\n\n%s\n\n%s\n\n%s\n\n%s\n\n%s", version, buildFingerprint, device, appName, activeUser, institutionId, allUsers);
    }

    /**
     * Takes the active user only if there is one and it carries a user id, and yields "none" if
     * either step is empty.
     */
    private String getActiveUserWelnemexId() {
        return OptionKt.getOrElse(mUserManager.getActiveUser()
                .flatMap(UserManager.UserEntry::userId), () -> "none");
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    private Integer getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = getMetaData(mContext).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Keeps "-" when the package lookup throws.
     */
    private String getVersionName() {
        String versionName = "-";
        try {
            versionName = getMetaData(mContext).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Looks up this app's own package by the Context's package name, so both version helpers read
     * the same PackageInfo.
     */
    private PackageInfo getMetaData(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
    }

    /**
     * Yields "manufacturer - product" after cleaning each part. For example, "Big-Co" and "Phone
     * X" become "big_co - phone_x".
     */
    private String getDevice() {
        return String.format("%s - %s", clean(Build.MANUFACTURER), clean(Build.PRODUCT));
    }

    /**
     * The \W class matches any character other than ASCII letters, digits and underscore.
     * Locale.US makes the lowercasing independent of the device language.
     */
    private String clean(String string) {
        // Replace non-word characters with underscores
        return string.replaceAll("[\\W]", "_").toLowerCase(Locale.US);
    }
}
