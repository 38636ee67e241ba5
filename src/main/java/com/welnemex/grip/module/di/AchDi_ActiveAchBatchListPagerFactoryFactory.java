/*
 * Yields an ActiveAchBatchListPagerFactory built by the AchDi module from the ACH network service,
 * a dispatcher provider and the local user data source. The three providers are stored unresolved.
 * get() resolves them and forwards them through the static activeAchBatchListPagerFactory helper,
 * which delegates to the module and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_ActiveAchBatchListPagerFactoryFactory implements Factory<ActiveAchBatchListPagerFactory> {
  private final AchDi module;

  private final Provider<AchNetworkService> achNetworkServiceProvider;

  /**
   * Holds a Provider of DispatcherProvider; get() unwraps one level, so the module receives the
   * DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public AchDi_ActiveAchBatchListPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public ActiveAchBatchListPagerFactory get() {
    // Resolves the network service, then the dispatcher, then the user data source; an exception
    // from any of them propagates before the module method runs.
    return activeAchBatchListPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProvider.get(), userLocalDataSourceProvider.get());
  }

  public static AchDi_ActiveAchBatchListPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new AchDi_ActiveAchBatchListPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProvider, userLocalDataSourceProvider);
  }

  public static ActiveAchBatchListPagerFactory activeAchBatchListPagerFactory(AchDi instance,
      AchNetworkService achNetworkService, DispatcherProvider dispatcher,
      UserLocalDataSource userLocalDataSource) {
    // A null from the module becomes a NullPointerException here rather than a null handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.activeAchBatchListPagerFactory(achNetworkService, dispatcher, userLocalDataSource));
  }
}
