/*
 * Supplies the GripLibApplication from the module's
 * getApplication$application_productionBpfcuRelease, with no other dependencies. Factories in this
 * package that take a Provider<GripLibApplication> can be fed from it, and the static helper
 * ensures they never receive null.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripLibApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_GetApplication$application_productionBpfcuReleaseFactory implements Factory<GripLibApplication> {
  private final GripLibModule module;

  public GripLibModule_GetApplication$application_productionBpfcuReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public GripLibApplication get() {
    // Calls the module every time, and the factory itself keeps no copy of the application.
    return getApplication$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_GetApplication$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_GetApplication$application_productionBpfcuReleaseFactory(module);
  }

  public static GripLibApplication getApplication$application_productionBpfcuRelease(
      GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.getApplication$application_productionBpfcuRelease());
  }
}
