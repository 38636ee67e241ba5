/*
 * Supplies an EnsentaTimeProvider by resolving a Clock and passing it to
 * EnsentaDi.provideEnsentaTimeZoneDataProvider. This repeats on every get() call with no caching
 * in this class, and the module method's name differs from the type it returns.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.utils.datetime.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory implements Factory<EnsentaTimeProvider> {
  private final EnsentaDi module;

  private final Provider<Clock> clockProvider;

  public EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory(EnsentaDi module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public EnsentaTimeProvider get() {
    return provideEnsentaTimeZoneDataProvider(module, clockProvider.get());
  }

  public static EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory create(EnsentaDi module,
      Provider<Clock> clockProvider) {
    return new EnsentaDi_ProvideEnsentaTimeZoneDataProviderFactory(module, clockProvider);
  }

  public static EnsentaTimeProvider provideEnsentaTimeZoneDataProvider(EnsentaDi module,
      Clock clock) {
    // A null from the module surfaces here as a NullPointerException rather than as a null
    // EnsentaTimeProvider.
    return Preconditions.checkNotNullFromProvides(module.provideEnsentaTimeZoneDataProvider(clock));
  }
}
