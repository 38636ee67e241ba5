/*
 * Supplies ObserveAdCardViewStateUseCase by resolving a GetDashboardAdUseCase and a
 * SchedulerProvider and passing both to DashboardDi.observeAdCardViewStateUseCase. get() resolves
 * the two providers in that order on each call. The static helper forwards them to the module and
 * throws if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.usecase.GetDashboardAdUseCase;
import com.welnemex.android.dashboard.usecase.ObserveAdCardViewStateUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_ObserveAdCardViewStateUseCaseFactory implements Factory<ObserveAdCardViewStateUseCase> {
  private final DashboardDi module;

  private final Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public DashboardDi_ObserveAdCardViewStateUseCaseFactory(DashboardDi module,
      Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.getDashboardAdUseCaseProvider = getDashboardAdUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ObserveAdCardViewStateUseCase get() {
    // Each call resolves both providers again and calls the module again. The result has the type
    // that DashboardDi_ObserveDashboardListViewStateUseCaseFactory expects for its ad card
    // provider.
    return observeAdCardViewStateUseCase(module, getDashboardAdUseCaseProvider.get(), schedulersProvider.get());
  }

  public static DashboardDi_ObserveAdCardViewStateUseCaseFactory create(DashboardDi module,
      Provider<GetDashboardAdUseCase> getDashboardAdUseCaseProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    return new DashboardDi_ObserveAdCardViewStateUseCaseFactory(module, getDashboardAdUseCaseProvider, schedulersProvider);
  }

  public static ObserveAdCardViewStateUseCase observeAdCardViewStateUseCase(DashboardDi instance,
      GetDashboardAdUseCase getDashboardAdUseCase, SchedulerProvider schedulers) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.observeAdCardViewStateUseCase(getDashboardAdUseCase, schedulers));
  }
}
