/*
 * Supplies a BatchItemIdRepository straight from EnsentaDi.provideBatchItemIdRepository, which
 * takes no arguments, so this factory needs nothing but the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnsentaDi_ProvideBatchItemIdRepositoryFactory implements Factory<BatchItemIdRepository> {
  private final EnsentaDi module;

  public EnsentaDi_ProvideBatchItemIdRepositoryFactory(EnsentaDi module) {
    this.module = module;
  }

  @Override
  public BatchItemIdRepository get() {
    return provideBatchItemIdRepository(module);
  }

  public static EnsentaDi_ProvideBatchItemIdRepositoryFactory create(EnsentaDi module) {
    return new EnsentaDi_ProvideBatchItemIdRepositoryFactory(module);
  }

  public static BatchItemIdRepository provideBatchItemIdRepository(EnsentaDi instance) {
    // Each call asks the module again, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBatchItemIdRepository());
  }
}
