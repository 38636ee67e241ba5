/*
 * Builds the TwoFactorDeleteEnrollmentUseCase for Dagger by handing the work to the TwoFactorDi
 * module. The constructor, or the equivalent static create, keeps the module and three providers.
 * Each get() resolves the network service, the enrollments repository and the dispatcher, in that
 * order, since Java evaluates arguments left to right. It then passes them to the static helper,
 * which calls the module method and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory implements Factory<TwoFactorDeleteEnrollmentUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here, so each call resolves all three providers again and asks the module
   * again; any sharing of instances is up to the providers and the module.
   */
  @Override
  public TwoFactorDeleteEnrollmentUseCase get() {
    return twoFactorDeleteEnrollmentUseCase(module, networkServiceProvider.get(), enrollmentsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_TwoFactorDeleteEnrollmentUseCaseFactory(module, networkServiceProvider, enrollmentsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold resolved dependencies can call this directly and skip the providers.
   */
  public static TwoFactorDeleteEnrollmentUseCase twoFactorDeleteEnrollmentUseCase(TwoFactorDi instance,
      TwoFactorNetworkService networkService, TwoFactorEnrollmentsRepository enrollmentsRepository,
      DispatcherProvider dispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorDeleteEnrollmentUseCase(networkService, enrollmentsRepository, dispatcher));
  }
}
