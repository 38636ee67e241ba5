/*
 * Declares how the app obtains a toast helper, a place helper and the push notification manager.
 * The PushNotificationManager interface is bound to the same OneSignal-backed object.
 */
package com.welnemex.grip.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welnemex.android.common.ui.ToastUtil;
import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;
import com.welnemex.grip.util.PlaceUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilModule {

  @Provides
  public ToastUtil toastUtil() {
    return new ToastUtil();
  }

  @Provides
  public PlaceUtil placeUtil() {
    return new PlaceUtil();
  }

  @Provides
  @Singleton
  public OneSignalPushNotificationManager oneSignalPushNotificationManager(
      @ForApplication Context context,
      UserManager userManager
  ) {
    // The manager is given the context's default SharedPreferences, the same store returned to any
    // other caller of PreferenceManager defaults.
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return new OneSignalPushNotificationManager(defaultSharedPreferences, userManager);
  }

  @Provides
  public PushNotificationManager pushNotificationManager(
      OneSignalPushNotificationManager oneSignalPushNotificationManager
  ) {
    // Returns the argument unchanged, so requests for the interface receive the OneSignal manager
    // instance.
    return oneSignalPushNotificationManager;
  }
}
