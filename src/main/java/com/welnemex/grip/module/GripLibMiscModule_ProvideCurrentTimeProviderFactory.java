/*
 * Supplies a DateUtil.CurrentTimeProvider from the module's provideCurrentTimeProvider method.
 * create builds the factory, and get() routes through the static helper, which can also be called
 * directly with a module instance.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibMiscModule_ProvideCurrentTimeProviderFactory implements Factory<DateUtil.CurrentTimeProvider> {
  private final GripLibMiscModule module;

  public GripLibMiscModule_ProvideCurrentTimeProviderFactory(GripLibMiscModule module) {
    this.module = module;
  }

  @Override
  public DateUtil.CurrentTimeProvider get() {
    // Nothing is cached, so every get() reaches the module method again.
    return provideCurrentTimeProvider(module);
  }

  public static GripLibMiscModule_ProvideCurrentTimeProviderFactory create(GripLibMiscModule module) {
    return new GripLibMiscModule_ProvideCurrentTimeProviderFactory(module);
  }

  public static DateUtil.CurrentTimeProvider provideCurrentTimeProvider(GripLibMiscModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentTimeProvider());
  }
}
