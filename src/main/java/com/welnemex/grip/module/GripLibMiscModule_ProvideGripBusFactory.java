/*
 * Supplies a GripBus by calling the module's provideGripBus method, which needs no other
 * dependencies, and the static helper enforces a non-null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibMiscModule_ProvideGripBusFactory implements Factory<GripBus> {
  private final GripLibMiscModule module;

  public GripLibMiscModule_ProvideGripBusFactory(GripLibMiscModule module) {
    this.module = module;
  }

  @Override
  public GripBus get() {
    // Each call reaches the module again, and whether the same bus comes back depends on
    // provideGripBus.
    return provideGripBus(module);
  }

  public static GripLibMiscModule_ProvideGripBusFactory create(GripLibMiscModule module) {
    return new GripLibMiscModule_ProvideGripBusFactory(module);
  }

  public static GripBus provideGripBus(GripLibMiscModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGripBus());
  }
}
