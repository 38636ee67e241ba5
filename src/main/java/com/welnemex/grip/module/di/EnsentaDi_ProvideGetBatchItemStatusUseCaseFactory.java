/*
 * Builds a GetBatchItemStatusUseCase by passing an EnsentaApiService, a CurrentUserIdProvider and
 * an EnsentaTimeProvider to EnsentaDi.provideGetBatchItemStatusUseCase. The constructor and
 * create() only store the module and providers, and nothing is resolved until get() is called.
 * Each call then resolves the three providers and asks the module again. Unlike the factories for
 * the Unit-input use cases, it takes no DispatcherProvider.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory implements Factory<GetBatchItemStatusUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  public EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
  }

  @Override
  public GetBatchItemStatusUseCase get() {
    // Resolution follows the argument list: API service, then current user id provider, then time
    // provider.
    return provideGetBatchItemStatusUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameters and no extra checks.
   */
  public static EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    return new EnsentaDi_ProvideGetBatchItemStatusUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider);
  }

  public static GetBatchItemStatusUseCase provideGetBatchItemStatusUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, CurrentUserIdProvider currentUserIdProvider,
      EnsentaTimeProvider ensentaTimeProvider) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideGetBatchItemStatusUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider));
  }
}
