/*
 * Supplies the use case that turns UpdateBatchItemUseCaseParams into UpdateBatchItemResult, with
 * construction delegated to EnsentaDi.provideUpdateBatchItemUseCase. The dependencies are the same
 * four kinds as for batch submission: API service, current user id source, time source and
 * dispatchers. They are kept as Providers and resolved only when get() is called, and the module's
 * result is null-checked before it is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideUpdateBatchItemUseCaseFactory implements Factory<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> {
  /**
   * Shared across calls; only its provideUpdateBatchItemUseCase method is used, and this class
   * never replaces it.
   */
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideUpdateBatchItemUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> get() {
    // The Providers are resolved left to right, API service first and dispatchers last, and all of
    // them are resolved before the module builds anything. An exception from any Provider stops
    // the build before the module is reached. Each invocation asks the module again and keeps
    // nothing.
    return provideUpdateBatchItemUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor; none of the Providers is touched
   * until get().
   */
  public static EnsentaDi_ProvideUpdateBatchItemUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideUpdateBatchItemUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, dispatchersProvider);
  }

  public static SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult> provideUpdateBatchItemUseCase(
      EnsentaDi instance, EnsentaApiService ensentaApiService,
      CurrentUserIdProvider currentUserIdProvider, EnsentaTimeProvider ensentaTimeProvider,
      DispatcherProvider dispatchers) {
    // Dagger's checkNotNullFromProvides turns a null from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateBatchItemUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, dispatchers));
  }
}
