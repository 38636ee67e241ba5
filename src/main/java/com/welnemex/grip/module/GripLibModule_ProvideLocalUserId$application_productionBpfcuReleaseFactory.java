/*
 * Supplies a UUID from the module's provideLocalUserId$application_productionBpfcuRelease, taking
 * no inputs besides the module. The UUID is of the type that the current-user factory in this
 * package requests through its Provider<UUID>.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory implements Factory<UUID> {
  private final GripLibModule module;

  public GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideLocalUserId$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideLocalUserId$application_productionBpfcuReleaseFactory(module);
  }

  public static UUID provideLocalUserId$application_productionBpfcuRelease(GripLibModule instance) {
    // A null id from the module throws NullPointerException here, before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocalUserId$application_productionBpfcuRelease());
  }
}
