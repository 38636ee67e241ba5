/*
 * Provides a ShouldReviewAppUseCase by resolving an AppEventManager and a SchedulerProvider from
 * their Providers and passing them to UseCaseModule.shouldReviewAppUseCase. get() and the static
 * method share the same null check on the result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ShouldReviewAppUseCaseFactory implements Factory<ShouldReviewAppUseCase> {
  private final UseCaseModule module;

  private final Provider<AppEventManager> managerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public UseCaseModule_ShouldReviewAppUseCaseFactory(UseCaseModule module,
      Provider<AppEventManager> managerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ShouldReviewAppUseCase get() {
    // The manager is resolved before the schedulers, and both are fetched again on every call
    // because this factory keeps no cached instance.
    return shouldReviewAppUseCase(module, managerProvider.get(), schedulersProvider.get());
  }

  public static UseCaseModule_ShouldReviewAppUseCaseFactory create(UseCaseModule module,
      Provider<AppEventManager> managerProvider,
      Provider<SchedulerProvider> schedulersProvider) {
    // Only stores the module and Providers; nothing is resolved until get().
    return new UseCaseModule_ShouldReviewAppUseCaseFactory(module, managerProvider, schedulersProvider);
  }

  public static ShouldReviewAppUseCase shouldReviewAppUseCase(UseCaseModule module,
      AppEventManager manager, SchedulerProvider schedulers) {
    // A null return from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(module.shouldReviewAppUseCase(manager, schedulers));
  }
}
