/*
 * Builds an UpdateDefaultEnrollmentUseCase for the dependency graph from a TwoFactorDi instance, a
 * TwoFactorNetworkService, a TwoFactorEnrollmentsRepository and a DispatcherProvider. Providers
 * are stored at construction and resolved only inside get(), which passes the resolved values to
 * the static updateDefaultEnrollmentUseCase helper. That helper calls the module method and
 * refuses a null result. Code that already holds the three dependencies can call the helper
 * directly and skip the providers.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory implements Factory<UpdateDefaultEnrollmentUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider;

  /**
   * This field is a Provider of DispatcherProvider, so get() calls its get() to obtain the
   * DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.twoFactorEnrollmentsRepositoryProvider = twoFactorEnrollmentsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateDefaultEnrollmentUseCase get() {
    // Each call resolves all three providers afresh and invokes the module method again. This
    // class holds no cached result, so whether the same instances come back depends on those
    // providers and the module.
    return updateDefaultEnrollmentUseCase(module, twoFactorNetworkServiceProvider.get(), twoFactorEnrollmentsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory create(
      TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> twoFactorEnrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_UpdateDefaultEnrollmentUseCaseFactory(module, twoFactorNetworkServiceProvider, twoFactorEnrollmentsRepositoryProvider, dispatcherProvider);
  }

  public static UpdateDefaultEnrollmentUseCase updateDefaultEnrollmentUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      TwoFactorEnrollmentsRepository twoFactorEnrollmentsRepository,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.updateDefaultEnrollmentUseCase(twoFactorNetworkService, twoFactorEnrollmentsRepository, dispatcherProvider));
  }
}
