/*
 * Supplies the batch-submission use case, which maps SubmitBatchUseCaseParams to
 * SubmitBatchResult, by building it in EnsentaDi.provideSubmitBatchUseCase. Four dependencies, the
 * API service, current user id source, time source and dispatchers, are held as Providers. Each
 * get() resolves all four and passes the concrete objects to the module, then null-checks the
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideSubmitBatchUseCaseFactory implements Factory<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> {
  /**
   * Module instance whose provide method does the real construction; the same instance serves
   * every get() call.
   */
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideSubmitBatchUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> get() {
    // Java evaluates these arguments left to right, so the API service, user id source, time
    // source and dispatchers are obtained in that order. All four are ready before the module
    // method runs, and if any Provider throws, the module is never called. Nothing is cached here,
    // so each call asks the module for a use case again.
    return provideSubmitBatchUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that does the same work as the constructor, storing the Providers without
   * resolving any of them.
   */
  public static EnsentaDi_ProvideSubmitBatchUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideSubmitBatchUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, dispatchersProvider);
  }

  public static SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult> provideSubmitBatchUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      CurrentUserIdProvider currentUserIdProvider, EnsentaTimeProvider ensentaTimeProvider,
      DispatcherProvider dispatchers) {
    // A null result from the module raises NullPointerException through Dagger's
    // checkNotNullFromProvides instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitBatchUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, dispatchers));
  }
}
