/*
 * Creates a SingleUseCase that takes Unit and yields a GetAccountsResult, via
 * EnsentaDi.provideGetAccountUseCase. It is built from an EnsentaApiService, a
 * CurrentUserIdProvider, an EnsentaTimeProvider and a DispatcherProvider. Each get() call resolves
 * all four providers in that order and asks the module again; this class stores only the module
 * and providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.network.EnsentaApiService;
import com.welnemex.android.ensenta.persistence.CurrentUserIdProvider;
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider;
import com.welnemex.android.ensenta.usecase.GetAccountsResult;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideGetAccountUseCaseFactory implements Factory<SingleUseCase<Unit, GetAccountsResult>> {
  private final EnsentaDi module;

  private final Provider<EnsentaApiService> ensentaApiServiceProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<EnsentaTimeProvider> ensentaTimeProvider;

  /**
   * Named dispatchersProvider here but dispatcherProvider in the static method; both carry the
   * DispatcherProvider. This use case takes it on top of the three dependencies the batch
   * factories use.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public EnsentaDi_ProvideGetAccountUseCaseFactory(EnsentaDi module,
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
  public SingleUseCase<Unit, GetAccountsResult> get() {
    // The dispatcher provider is resolved last, so if an earlier provider throws it is never
    // asked.
    return provideGetAccountUseCase(module, ensentaApiServiceProvider.get(), currentUserIdProvider.get(), ensentaTimeProvider.get(), dispatchersProvider.get());
  }

  public static EnsentaDi_ProvideGetAccountUseCaseFactory create(EnsentaDi module,
      Provider<EnsentaApiService> ensentaApiServiceProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<EnsentaTimeProvider> ensentaTimeProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new EnsentaDi_ProvideGetAccountUseCaseFactory(module, ensentaApiServiceProvider, currentUserIdProvider, ensentaTimeProvider, dispatchersProvider);
  }

  public static SingleUseCase<Unit, GetAccountsResult> provideGetAccountUseCase(EnsentaDi module,
      EnsentaApiService ensentaApiService, CurrentUserIdProvider currentUserIdProvider,
      EnsentaTimeProvider ensentaTimeProvider, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGetAccountUseCase(ensentaApiService, currentUserIdProvider, ensentaTimeProvider, dispatcherProvider));
  }
}
