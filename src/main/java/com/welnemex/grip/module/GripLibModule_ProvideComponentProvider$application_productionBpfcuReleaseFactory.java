/*
 * Supplies a ComponentProvider from the module's
 * provideComponentProvider$application_productionBpfcuRelease. ComponentProvider is referenced
 * without an import, so it resolves to a type in this same package.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideComponentProvider$application_productionBpfcuReleaseFactory implements Factory<ComponentProvider> {
  private final GripLibModule module;

  public GripLibModule_ProvideComponentProvider$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public ComponentProvider get() {
    return provideComponentProvider$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideComponentProvider$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideComponentProvider$application_productionBpfcuReleaseFactory(module);
  }

  public static ComponentProvider provideComponentProvider$application_productionBpfcuRelease(
      GripLibModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, and
    // nothing is cached between get() calls.
    return Preconditions.checkNotNullFromProvides(
        instance.provideComponentProvider$application_productionBpfcuRelease());
  }
}
