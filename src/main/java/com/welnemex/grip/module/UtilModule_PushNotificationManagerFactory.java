/*
 * Supplies the PushNotificationManager interface by resolving the OneSignalPushNotificationManager
 * and passing it through UtilModule.pushNotificationManager, which returns it unchanged. Requests
 * for the interface therefore receive whatever object the OneSignal Provider yields, so whether
 * one manager is shared depends on how that Provider is scoped.
 */
package com.welnemex.grip.module;

import com.welnemex.android.settings.persistence.PushNotificationManager;
import com.welnemex.grip.notification.OneSignalPushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_PushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final UtilModule module;

  private final Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider;

  public UtilModule_PushNotificationManagerFactory(UtilModule module,
      Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider) {
    this.module = module;
    this.oneSignalPushNotificationManagerProvider = oneSignalPushNotificationManagerProvider;
  }

  @Override
  public PushNotificationManager get() {
    // The OneSignal Provider is queried on every call; this class adds no caching of its own.
    return pushNotificationManager(module, oneSignalPushNotificationManagerProvider.get());
  }

  public static UtilModule_PushNotificationManagerFactory create(UtilModule module,
      Provider<OneSignalPushNotificationManager> oneSignalPushNotificationManagerProvider) {
    return new UtilModule_PushNotificationManagerFactory(module, oneSignalPushNotificationManagerProvider);
  }

  public static PushNotificationManager pushNotificationManager(UtilModule instance,
      OneSignalPushNotificationManager oneSignalPushNotificationManager) {
    // A null from the module method throws NullPointerException, which the shown module can only
    // hit if the Provider supplies null.
    return Preconditions.checkNotNullFromProvides(instance.pushNotificationManager(oneSignalPushNotificationManager));
  }
}
