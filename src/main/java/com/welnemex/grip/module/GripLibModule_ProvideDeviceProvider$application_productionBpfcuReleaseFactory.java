/*
 * Supplies a DeviceProvider from the module's
 * provideDeviceProvider$application_productionBpfcuRelease. The factory holds only the module, and
 * get() forwards to the static helper.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.persistence.DeviceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory implements Factory<DeviceProvider> {
  private final GripLibModule module;

  public GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public DeviceProvider get() {
    return provideDeviceProvider$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideDeviceProvider$application_productionBpfcuReleaseFactory(module);
  }

  public static DeviceProvider provideDeviceProvider$application_productionBpfcuRelease(
      GripLibModule instance) {
    // The module is asked each time and its result is checked: a null DeviceProvider throws
    // NullPointerException here, so consumers can assume a non-null value.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceProvider$application_productionBpfcuRelease());
  }
}
