/*
 * Dagger factory that asks a TravelNoticesModule instance for its card display state memory
 * storage each time get() is called. The static proxy calls the module method and passes the
 * result through a not-null check, so a null from the module fails here rather than later in a
 * consumer.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.memory.TravelNoticesCardDisplayStateMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelNoticesModule_CardDisplayStateMemoryStorageFactory implements Factory<TravelNoticesCardDisplayStateMemoryStorage> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_CardDisplayStateMemoryStorageFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesCardDisplayStateMemoryStorage get() {
    return cardDisplayStateMemoryStorage(module);
  }

  public static TravelNoticesModule_CardDisplayStateMemoryStorageFactory create(
      TravelNoticesModule module) {
    return new TravelNoticesModule_CardDisplayStateMemoryStorageFactory(module);
  }

  /** Proxies {@link TravelNoticesModule#cardDisplayStateMemoryStorage()}. */
  public static TravelNoticesCardDisplayStateMemoryStorage cardDisplayStateMemoryStorage(
      TravelNoticesModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so this factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.cardDisplayStateMemoryStorage());
  }
}
