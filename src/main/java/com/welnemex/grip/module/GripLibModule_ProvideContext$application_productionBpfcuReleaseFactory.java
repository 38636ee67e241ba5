/*
 * Supplies a Context from the module's provideContext$application_productionBpfcuRelease with no
 * dependencies of its own. It matches the Provider<Context> that the connectivity,
 * connectivity-monitor and tablet factories in this package take.
 */
package com.welnemex.grip.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory implements Factory<Context> {
  private final GripLibModule module;

  public GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideContext$application_productionBpfcuReleaseFactory(module);
  }

  public static Context provideContext$application_productionBpfcuRelease(GripLibModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContext$application_productionBpfcuRelease());
  }
}
