/*
 * Dagger factory yielding a SchedulerProvider: get() delegates to the static
 * provideSchedulerProvider, which calls the held ActivityModule each time without caching.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    // Throws if the module method returns null, since a @Provides result must be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
