/*
 * Yields a HistoricalAchBatchListPagerFactory that the AchDi module builds from the ACH network
 * service, a dispatcher provider and the local user data source. Construction stores the three
 * providers. get() resolves them and routes the values through the static
 * historicalAchBatchListPagerFactory helper, which calls the module and throws
 * NullPointerException if the module returns null. No result is kept between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_HistoricalAchBatchListPagerFactoryFactory implements Factory<HistoricalAchBatchListPagerFactory> {
  private final AchDi module;

  /**
   * All three dependencies stay as providers until get(), so creating this object resolves none of
   * them.
   */
  private final Provider<AchNetworkService> achNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public AchDi_HistoricalAchBatchListPagerFactoryFactory(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.achNetworkServiceProvider = achNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public HistoricalAchBatchListPagerFactory get() {
    // Each call resolves the network service, dispatcher and user data source in that order and
    // asks the module again, so two calls can return distinct factories if the module builds new
    // ones.
    return historicalAchBatchListPagerFactory(module, achNetworkServiceProvider.get(), dispatcherProvider.get(), userLocalDataSourceProvider.get());
  }

  public static AchDi_HistoricalAchBatchListPagerFactoryFactory create(AchDi module,
      Provider<AchNetworkService> achNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new AchDi_HistoricalAchBatchListPagerFactoryFactory(module, achNetworkServiceProvider, dispatcherProvider, userLocalDataSourceProvider);
  }

  public static HistoricalAchBatchListPagerFactory historicalAchBatchListPagerFactory(AchDi instance,
      AchNetworkService achNetworkService, DispatcherProvider dispatcher,
      UserLocalDataSource userLocalDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.historicalAchBatchListPagerFactory(achNetworkService, dispatcher, userLocalDataSource));
  }
}
