/*
 * Gives each user a separate private preferences file named by the UUID's string form, so
 * subclasses using the same key for different users never share values.
 */
package com.welnemex.android.sharedpreferences.framework;

import android.content.Context;

import java.util.UUID;

public abstract class UserScopedSharedPreferencesManager extends SharedPreferenceManager {
  public static String getPreferencesName(UUID userId) {
    return userId.toString();
  }
  public UserScopedSharedPreferencesManager(Context context, UUID userId) {
    super(context.getSharedPreferences(getPreferencesName(userId), Context.MODE_PRIVATE));
  }
}
