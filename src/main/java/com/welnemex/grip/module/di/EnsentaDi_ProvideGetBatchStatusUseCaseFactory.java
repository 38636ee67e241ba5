/*
 * Builds a GetBatchStatusUseCase by resolving an EnsentaApiService, a CurrentUserIdProvider and an
 * EnsentaTimeProvider and passing them to EnsentaDi.provideGetBatchStatusUseCase. The fields are
 * fixed at construction. Each get() resolves the three providers and calls the module again, with
 * no caching here, and a null module result fails with a NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideGetBatchStatusUseCaseFactory implements Factory<GetBatchStatusUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  /**
   * A Provider of the CurrentUserIdProvider object. The use case receives the object resolved from
   * it, not the provider.
   */
  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  public EnsentaDi_ProvideGetBatchStatusUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
  }

  @Override
  public GetBatchStatusUseCase get() {
    // If a provider throws, the exception leaves get() directly and the providers after it are not
    // called.
    return provideGetBatchStatusUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get());
  }

  public static EnsentaDi_ProvideGetBatchStatusUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    return new EnsentaDi_ProvideGetBatchStatusUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider);
  }

  /**
   * Lets a caller that already holds the three instances build the use case without a factory
   * object. The same null check applies.
   */
  public static GetBatchStatusUseCase provideGetBatchStatusUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, CurrentUserIdProvider currentUserIdProvider,
      EnsentaTimeProvider ensentaTimeProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideGetBatchStatusUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider));
  }
}
