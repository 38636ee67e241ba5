/*
 * Supplies the enrollment-fetching use case by combining a network service, the enrollments
 * repository and a dispatcher provider through the TwoFactorDi module. Providers stay unresolved
 * until get(), which resolves all three and passes them to the static getEnrollmentsUseCase. That
 * method calls the module and rejects a null result. No instance is cached, so repeated get()
 * calls each build a new result unless the module itself reuses one.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_GetEnrollmentsUseCaseFactory implements Factory<GetTwoFactorEnrollmentsUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_GetEnrollmentsUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTwoFactorEnrollmentsUseCase get() {
    // Resolution order is network service, repository, then dispatcher provider. An exception
    // thrown by an earlier provider stops the later ones from being asked.
    return getEnrollmentsUseCase(module, twoFactorNetworkServiceProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_GetEnrollmentsUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_GetEnrollmentsUseCaseFactory(module, twoFactorNetworkServiceProvider, twoFactorEnrollmentsRepositoryProvider, dispatcherProvider);
  }

  public static GetTwoFactorEnrollmentsUseCase getEnrollmentsUseCase(TwoFactorDi instance,
      TwoFactorNetworkService twoFactorNetworkService,
      TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository,
      DispatcherProvider dispatcherProvider) {
    // Throws a NullPointerException when the module yields null, so get() either returns a value
    // or throws.
    return Preconditions.checkNotNullFromProvides(instance.getEnrollmentsUseCase(twoFactorNetworkService, twoFactorEnrollmentsRepository, dispatcherProvider));
  }
}
