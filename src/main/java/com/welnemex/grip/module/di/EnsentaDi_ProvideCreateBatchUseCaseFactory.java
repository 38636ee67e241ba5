/*
 * Supplies a SingleUseCase from CreateBatchUseCaseParams to CreateBatchResult, assembled by
 * EnsentaDi.provideCreateBatchUseCase from the API service, the current user id provider, the time
 * provider and the dispatchers. It takes one input fewer than the add-batch-item factory, since no
 * batch item id repository is passed. Each get() resolves the four providers and passes them
 * through the static helper, which rejects null; nothing is cached between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideCreateBatchUseCaseFactory implements Factory<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> {
  /**
   * The module instance that constructs the use case; it is shared by all get() calls on this
   * factory.
   */
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideCreateBatchUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> get() {
    // Dependencies are resolved in argument order: API service, user id provider, time provider,
    // dispatchers. An exception from one provider stops the later ones from being asked.
    return provideCreateBatchUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideCreateBatchUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideCreateBatchUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, dispatchersProvider);
  }

  /**
   * The parameterized return type is the key consumers depend on, so changing either type argument
   * here changes which consumers can receive this use case.
   */
  public static SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult> provideCreateBatchUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      CurrentUserIdProvider currentUserIdProvider, EnsentaTimeProvider ensentaTimeProvider,
      DispatcherProvider dispatchers) {
    // A null returned by the module is turned into a NullPointerException rather than handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateBatchUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, dispatchers));
  }
}
