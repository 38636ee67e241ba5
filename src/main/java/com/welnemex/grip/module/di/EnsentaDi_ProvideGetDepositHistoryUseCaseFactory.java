/*
 * Creates the SingleUseCase that takes Unit and yields a GetDepositHistoryResult, built by
 * EnsentaDi.provideGetDepositHistoryUseCase. Its inputs are an EnsentaApiService, a
 * CurrentUserIdProvider, an EnsentaTimeProvider and a DispatcherProvider. Each get() call resolves
 * the four providers in that order and asks the module again. This class stores only the module
 * and the providers and keeps no result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideGetDepositHistoryUseCaseFactory implements Factory<SingleUseCase<Unit, GetDepositHistoryResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  /**
   * The field name dispatchersProvider and the parameter name dispatcherProvider refer to the same
   * DispatcherProvider dependency.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetDepositHistoryUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<Unit, GetDepositHistoryResult> get() {
    // All four dependencies are resolved before the module is called, so a failure in any provider
    // leaves the module method unrun.
    return provideGetDepositHistoryUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetDepositHistoryUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetDepositHistoryUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, dispatchersProvider);
  }

  public static SingleUseCase<Unit, GetDepositHistoryResult> provideGetDepositHistoryUseCase(
      EnsentaDi module, EnsentaApiService ensentaApiService,
      CurrentUserIdProvider currentUserIdProvider, EnsentaTimeProvider ensentaTimeProvider,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
    // static form lets callers that hold ready instances skip the providers.
    return Preconditions.checkNotNullFromProvides(module.provideGetDepositHistoryUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, dispatcherProvider));
  }
}
