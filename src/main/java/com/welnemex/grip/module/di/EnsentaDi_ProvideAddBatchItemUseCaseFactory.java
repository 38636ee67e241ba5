/*
 * Supplies a SingleUseCase that maps AddBatchItemUseCaseParams to AddBatchItemResult, built by
 * EnsentaDi.provideAddBatchItemUseCase from five inputs: the API service, the current user id
 * provider, the time provider, the batch item id repository and the dispatchers. get() resolves
 * all five providers on each call and hands them to the static helper, which invokes the module
 * and rejects null. The constructor only stores the providers, so none of the dependencies is
 * created until the first get().
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.BatchItemIdRepository;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideAddBatchItemUseCaseFactory implements Factory<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> {
  /**
   * Module whose provideAddBatchItemUseCase method assembles the use case; all get() calls go to
   * this one instance.
   */
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  private final Provider<BatchItemIdRepository> batchItemIdRepositoryProvider;

  /**
   * Source of the DispatcherProvider that is handed to the module last, after the other four
   * dependencies.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideAddBatchItemUseCaseFactory(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<BatchItemIdRepository> batchItemIdRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.ensentaApiServiceProvider = ensentaApiServiceProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.ensentaTimeProvider = ensentaTimeProvider;
    this.batchItemIdRepositoryProvider = batchItemIdRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> get() {
    // Arguments are evaluated left to right, so the API service is resolved first and the
    // dispatchers last; if a provider throws, the later ones are never asked.
    return provideAddBatchItemUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), batchItemIdRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideAddBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<BatchItemIdRepository> batchItemIdRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideAddBatchItemUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, batchItemIdRepositoryProvider, dispatchersProvider);
  }

  /**
   * The return type is the parameterized SingleUseCase<AddBatchItemUseCaseParams,
   * AddBatchItemResult>, the same type the AddSubsequentCheckUseCase factory in this package
   * accepts as its first input.
   */
  public static SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> provideAddBatchItemUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      CurrentUserIdProvider currentUserIdProvider, EnsentaTimeProvider ensentaTimeProvider,
      BatchItemIdRepository batchItemIdRepository, DispatcherProvider dispatchers) {
    // A null from the module method raises a NullPointerException here, so dependents never
    // receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideAddBatchItemUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, batchItemIdRepository, dispatchers));
  }
}
