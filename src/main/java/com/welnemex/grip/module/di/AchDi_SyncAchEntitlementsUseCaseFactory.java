/*
 * Supplies a SyncAchEntitlementsUseCase that the AchDi module wires to the local user data source,
 * the ACH entitlements local data source and the ACH network service. The constructor only stores
 * the three providers. get() resolves each one and passes the values through the static
 * syncAchEntitlementsUseCase helper, which calls the module and rejects a null result. Every get()
 * repeats both the resolution and the module call.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource;
import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase;
import com.welnemex.android.user.persistence.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_SyncAchEntitlementsUseCaseFactory implements Factory<SyncAchEntitlementsUseCase> {
  private final AchDi module;

  /**
   * Providers are held rather than instances, so these dependencies are not created until get().
   */
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  public AchDi_SyncAchEntitlementsUseCaseFactory(AchDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider,
      Provider<AchNetworkService> achNetworkServiceProvider) {
    this.module = module;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.achEntitlementsLocalDataSourceProvider = achEntitlementsLocalDataSourceProvider;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
  }

  @Override
  public SyncAchEntitlementsUseCase get() {
    // Resolution runs left to right: user data source, entitlements data source, then network
    // service. An exception from one leaves the later ones unresolved and the module uncalled.
    return syncAchEntitlementsUseCase(module, userLocalDataSourceProvider.get(), achEntitlementsLocalDataSourceProvider.get(), achNetworkServiceProvider.get());
  }

  public static AchDi_SyncAchEntitlementsUseCaseFactory create(AchDi module,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<AchEntitlementsLocalDataSource> achEntitlementsLocalDataSourceProvider,
      Provider<AchNetworkService> achNetworkServiceProvider) {
    return new AchDi_SyncAchEntitlementsUseCaseFactory(module, userLocalDataSourceProvider, achEntitlementsLocalDataSourceProvider, achNetworkServiceProvider);
  }

  public static SyncAchEntitlementsUseCase syncAchEntitlementsUseCase(AchDi instance,
      UserLocalDataSource userLocalDataSource,
      AchEntitlementsLocalDataSource achEntitlementsLocalDataSource,
      AchNetworkService achNetworkService) {
    // A null module result raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.syncAchEntitlementsUseCase(userLocalDataSource, achEntitlementsLocalDataSource, achNetworkService));
  }
}
