/*
 * Supplies an android.app.Application from the module's
 * provideApplication$application_productionBpfcuRelease. This binding is separate from the
 * GripLibApplication binding supplied through getApplication in this package.
 */
package com.welnemex.grip.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory implements Factory<Application> {
  private final GripLibModule module;

  public GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideApplication$application_productionBpfcuReleaseFactory(module);
  }

  public static Application provideApplication$application_productionBpfcuRelease(
      GripLibModule instance) {
    // The module is asked on each call, and a null return fails here with NullPointerException
    // rather than reaching a consumer that expects an Application.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplication$application_productionBpfcuRelease());
  }
}
