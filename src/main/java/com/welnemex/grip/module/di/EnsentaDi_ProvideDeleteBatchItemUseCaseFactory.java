/*
 * Builds a DeleteBatchItemUseCase by drawing an EnsentaApiService, a CurrentUserIdProvider and an
 * EnsentaTimeProvider from their providers and handing them to
 * EnsentaDi.provideDeleteBatchItemUseCase. The module and the three providers are fixed at
 * construction. Every get() resolves the providers afresh and asks the module again, and this
 * class keeps no instance of its own.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideDeleteBatchItemUseCaseFactory implements Factory<DeleteBatchItemUseCase> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  public EnsentaDi_ProvideDeleteBatchItemUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
  }

  @Override
  public DeleteBatchItemUseCase get() {
    // Java evaluates arguments left to right, so the API service is resolved first. If one
    // provider throws, the ones after it are never asked.
    return provideDeleteBatchItemUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get());
  }

  public static EnsentaDi_ProvideDeleteBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider) {
    return new EnsentaDi_ProvideDeleteBatchItemUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider);
  }

  public static DeleteBatchItemUseCase provideDeleteBatchItemUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, CurrentUserIdProvider currentUserIdProvider,
      EnsentaTimeProvider ensentaTimeProvider) {
    // A null returned by the module method becomes a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteBatchItemUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider));
  }
}
