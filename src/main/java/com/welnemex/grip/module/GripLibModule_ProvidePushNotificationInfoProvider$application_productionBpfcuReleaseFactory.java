/*
 * Exposes the module's PushNotificationInfoProvider as a Dagger Factory: get() delegates to the
 * static method, which calls the bound GripLibModule and fails on null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.persistence.PushNotificationInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory implements Factory<PushNotificationInfoProvider> {
  private final GripLibModule module;

  public GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationInfoProvider get() {
    return providePushNotificationInfoProvider$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvidePushNotificationInfoProvider$application_productionBpfcuReleaseFactory(module);
  }

  /**
   * Being static, it lets a caller that already holds a module get the value without a factory
   * instance. It calls the no-argument module method on every invocation, and a null result raises
   * NullPointerException.
   */
  public static PushNotificationInfoProvider providePushNotificationInfoProvider$application_productionBpfcuRelease(
      GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationInfoProvider$application_productionBpfcuRelease());
  }
}
