/*
 * Dagger factory that asks a TravelNoticesModule instance for the in-memory
 * cards-with-travel-notices storage each time get() is called, with a not-null check on the
 * module's result. It has no other inputs, and the storage it returns is the memory half that the
 * repository factory in this package needs.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory implements Factory<CardsWithOptionalTravelNoticesMemoryStorage> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public CardsWithOptionalTravelNoticesMemoryStorage get() {
    return cardsWithTravelNoticesMemoryStorage(module);
  }

  public static TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory create(
      TravelNoticesModule module) {
    return new TravelNoticesModule_CardsWithTravelNoticesMemoryStorageFactory(module);
  }

  /** Proxies {@link TravelNoticesModule#cardsWithTravelNoticesMemoryStorage()}. */
  public static CardsWithOptionalTravelNoticesMemoryStorage cardsWithTravelNoticesMemoryStorage(
      TravelNoticesModule instance) {
    // Rejects a null from the module with an exception instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.cardsWithTravelNoticesMemoryStorage());
  }
}
