/*
 * Dagger factory that builds a CardsWithTravelNoticesRepository from an in-memory storage and a
 * database storage by calling a TravelNoticesModule method. The two inputs have the types produced
 * by the memory and database storage factories in this package, reached here through providers.
 * The static proxy calls the module and rejects a null repository.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository;
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage;
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory implements Factory<CardsWithTravelNoticesRepository> {
  private final TravelNoticesModule module;

  /**
   * Memory storage provider; it is read before the database storage provider in get().
   */
  private final Provider<CardsWithOptionalTravelNoticesMemoryStorage> memoryStorageProvider;

  private final Provider<CardsWithOptionalTravelNoticesDatabaseStorage> databaseStorageProvider;

  public TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory(
      TravelNoticesModule module, Provider<CardsWithOptionalTravelNoticesMemoryStorage> memoryStorageProvider, Provider<CardsWithOptionalTravelNoticesDatabaseStorage> databaseStorageProvider) {
    this.module = module;
    this.memoryStorageProvider = memoryStorageProvider;
    this.databaseStorageProvider = databaseStorageProvider;
  }

  @Override
  public CardsWithTravelNoticesRepository get() {
    // Both storages are requested on every get(); whether repeated calls share one memory storage,
    // and so one cache, depends on how that provider is scoped.
    return cardsWithTravelNoticesRepository(
        module, memoryStorageProvider.get(), databaseStorageProvider.get());
  }

  /**
   * Arguments must follow the order of the module method: module first, then memory storage, then
   * database storage.
   */
  public static TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory create(
      TravelNoticesModule module, Provider<CardsWithOptionalTravelNoticesMemoryStorage> memoryStorageProvider, Provider<CardsWithOptionalTravelNoticesDatabaseStorage> databaseStorageProvider) {
    return new TravelNoticesModule_CardsWithTravelNoticesRepositoryFactory(module, memoryStorageProvider, databaseStorageProvider);
  }

  /** Proxies {@link TravelNoticesModule#cardsWithTravelNoticesRepository(CardsWithOptionalTravelNoticesMemoryStorage, CardsWithOptionalTravelNoticesDatabaseStorage)}. */
  public static CardsWithTravelNoticesRepository cardsWithTravelNoticesRepository(
      TravelNoticesModule instance, CardsWithOptionalTravelNoticesMemoryStorage memoryStorage, CardsWithOptionalTravelNoticesDatabaseStorage databaseStorage) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.cardsWithTravelNoticesRepository(memoryStorage, databaseStorage));
  }
}
