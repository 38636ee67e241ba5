/*
 * Supplies a Clock by calling the module's provideClock method, which takes no dependencies, so
 * the factory holds only the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.datetime.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibMiscModule_ProvideClockFactory implements Factory<Clock> {
  private final GripLibMiscModule module;

  public GripLibMiscModule_ProvideClockFactory(GripLibMiscModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static GripLibMiscModule_ProvideClockFactory create(GripLibMiscModule module) {
    return new GripLibMiscModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(GripLibMiscModule instance) {
    // A null Clock from the module fails here with NullPointerException rather than later where
    // the Clock is used.
    return Preconditions.checkNotNullFromProvides(
        instance.provideClock());
  }
}
