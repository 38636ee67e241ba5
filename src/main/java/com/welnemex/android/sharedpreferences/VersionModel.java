/*
 * Decides once per instance whether the installed app version differs from the one last stored for
 * this user, then records the installed version. The flag is computed and the stored value
 * overwritten in the constructor, so wasVersionUpdated reports only that first comparison and
 * later reads of the current version return the installed code.
 */
package com.welnemex.android.sharedpreferences;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.welnemex.android.sync.persistence.AppVersionProvider;

import java.util.UUID;

public class VersionModel extends UserScopedSharedPreferencesManager implements AppVersionProvider {

  private Context mContext;
  private SharedPreferenceEntry<Integer> mCurrentVersion;

  private boolean mVersionUpdated;

  public VersionModel(Context context, UUID userId) {
    super(context, userId);

    mContext = context;
    // The Integer overload is chosen because the literal 0 boxes to Integer; a first run therefore
    // compares against 0.
    mCurrentVersion = createEntry("versionModel.versionCode", 0);

    updateWasVersionUpdated();
  }

  private void updateWasVersionUpdated() {
    int currentVersion = getApplicationVersion();
    // Must run before the set below, or the comparison would always see equal values; e.g. stored
    // 41 and installed 42 gives true, then 42 is saved.
    mVersionUpdated = mCurrentVersion.get().intValue() != currentVersion;

    mCurrentVersion.set(currentVersion);
  }

  public boolean wasVersionUpdated() {
    return mVersionUpdated;
  }

  @Override
  public int getCurrentAppVersion() {
    return mCurrentVersion.get().intValue();
  }

  /**
   * Falls back to 0 when the package lookup fails, which on a first run matches the stored default
   * and reports no update.
   */
  private int getApplicationVersion() {
    int versionCode = 0;

    try {
      PackageManager packageManager = mContext.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // ignore error and return default version
    }

    return versionCode;
  }
}
