/*
 * Supplies an AchListViewModelFactory that the AchDi module assembles from two pager factories, an
 * entitlements-observing use case and a dispatcher provider. Construction happens only in get():
 * it pulls one value from each of the four stored providers and hands them to the static
 * achListViewModelFactory helper. That helper delegates to the module and fails on a null result.
 * Each call repeats the whole resolution.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.presentation.AchListViewModelFactory;
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory;
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchDi_AchListViewModelFactoryFactory implements Factory<AchListViewModelFactory> {
  private final AchDi module;

  /**
   * Dependencies are kept as providers rather than values, so nothing is resolved until get() runs
   * and constructing this object creates no dependencies.
   */
  private final Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider;

  private final Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider;

  private final Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public AchDi_AchListViewModelFactoryFactory(AchDi module,
      Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider,
      Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.activePagerFactoryProvider = activePagerFactoryProvider;
    this.historicalPagerFactoryProvider = historicalPagerFactoryProvider;
    this.observeAchEntitlementsUseCaseProvider = observeAchEntitlementsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AchListViewModelFactory get() {
    // Resolution order is active pager factory, historical pager factory, entitlements use case,
    // then dispatchers; a failure in one stops the rest and skips the module call.
    return achListViewModelFactory(module, activePagerFactoryProvider.get(), historicalPagerFactoryProvider.get(), observeAchEntitlementsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Does nothing beyond the constructor call, so both paths produce identically wired instances.
   */
  public static AchDi_AchListViewModelFactoryFactory create(AchDi module,
      Provider<ActiveAchBatchListPagerFactory> activePagerFactoryProvider,
      Provider<HistoricalAchBatchListPagerFactory> historicalPagerFactoryProvider,
      Provider<ObserveAchEntitlementsUseCase> observeAchEntitlementsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AchDi_AchListViewModelFactoryFactory(module, activePagerFactoryProvider, historicalPagerFactoryProvider, observeAchEntitlementsUseCaseProvider, dispatchersProvider);
  }

  public static AchListViewModelFactory achListViewModelFactory(AchDi instance,
      ActiveAchBatchListPagerFactory activePagerFactory,
      HistoricalAchBatchListPagerFactory historicalPagerFactory,
      ObserveAchEntitlementsUseCase observeAchEntitlementsUseCase,
      DispatcherProvider dispatchers) {
    // Callable directly with already-built dependencies to bypass the providers; the null check
    // still applies and raises NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.achListViewModelFactory(activePagerFactory, historicalPagerFactory, observeAchEntitlementsUseCase, dispatchers));
  }
}
