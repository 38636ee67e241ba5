/*
 * Produces the OneSignalPushNotificationManager by resolving an application Context and a
 * UserManager and passing them to UtilModule.oneSignalPushNotificationManager. The factory itself
 * keeps no instance, so every get() calls the module method, which builds a new manager. The
 * @Singleton on that module method is not applied inside this class.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_OneSignalPushNotificationManagerFactory implements Factory<OneSignalPushNotificationManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public UtilModule_OneSignalPushNotificationManagerFactory(UtilModule module,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public OneSignalPushNotificationManager get() {
    return oneSignalPushNotificationManager(module, contextProvider.get(), userManagerProvider.get());
  }

  public static UtilModule_OneSignalPushNotificationManagerFactory create(UtilModule module,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider) {
    return new UtilModule_OneSignalPushNotificationManagerFactory(module, contextProvider, userManagerProvider);
  }

  public static OneSignalPushNotificationManager oneSignalPushNotificationManager(
      UtilModule instance, Context context, UserManager userManager) {
    // A null result from the module method throws NullPointerException. The shown module method
    // always returns a new object, so this check does not fire for it.
    return Preconditions.checkNotNullFromProvides(instance.oneSignalPushNotificationManager(context, userManager));
  }
}
