/*
 * Provides an ObserveAchEntitlementsUseCase made by the AchDi module from the ACH entitlements
 * local data source. get() resolves that single dependency and passes it to the static
 * observeAchEntitlementsUseCase helper, which delegates to the module.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_ObserveAchEntitlementsUseCaseFactory implements Factory<ObserveAchEntitlementsUseCase> {
  private final AchDi module;

  private final Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

  public AchDi_ObserveAchEntitlementsUseCaseFactory(AchDi module,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider) {
    this.module = module;
    this.achEntitlementsLocalDataSourceProvider = achEntitlementsLocalDataSourceProvider;
  }

  @Override
  public ObserveAchEntitlementsUseCase get() {
    // The data source is resolved on every call, not at construction, so a provider failure shows
    // up only when get() is invoked.
    return observeAchEntitlementsUseCase(module, achEntitlementsLocalDataSourceProvider.get());
  }

  public static AchDi_ObserveAchEntitlementsUseCaseFactory create(AchDi module,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider) {
    return new AchDi_ObserveAchEntitlementsUseCaseFactory(module, achEntitlementsLocalDataSourceProvider);
  }

  public static ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase(AchDi instance,
      AchEntitlementsLocalDataSource achEntitlementsLocalDataSource) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeAchEntitlementsUseCase(achEntitlementsLocalDataSource));
  }
}
