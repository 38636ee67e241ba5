/*
 * Supplies a TwoFactorDeleteSymantecCredentialUseCase to Dagger through the TwoFactorDi module. It
 * takes the same dependencies as the delete-enrollment use case: a network service, an enrollments
 * repository and a dispatcher provider. The factory stores their providers at construction,
 * resolves them on every get(), and passes the values to a static helper. That helper calls the
 * module method and fails on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory implements Factory<TwoFactorDeleteSymantecCredentialUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.enrollmentsRepositoryProvider = enrollmentsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No result is stored, so repeated calls resolve the network service, repository and dispatcher
   * again, in that left-to-right order, and call the module each time.
   */
  @Override
  public TwoFactorDeleteSymantecCredentialUseCase get() {
    return twoFactorDeleteSymantecCredentialUseCase(module, networkServiceProvider.get(), enrollmentsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory create(
      TwoFactorDi module, Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<TwoFactorEnrollmentsRepository> enrollmentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_TwoFactorDeleteSymantecCredentialUseCaseFactory(module, networkServiceProvider, enrollmentsRepositoryProvider, dispatcherProvider);
  }

  /**
   * This static form is what get() uses, and callers holding ready-made dependencies can use it
   * without any Provider.
   */
  public static TwoFactorDeleteSymantecCredentialUseCase twoFactorDeleteSymantecCredentialUseCase(
      TwoFactorDi instance, TwoFactorNetworkService networkService,
      TwoFactorEnrollmentsRepository enrollmentsRepository, DispatcherProvider dispatcher) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorDeleteSymantecCredentialUseCase(networkService, enrollmentsRepository, dispatcher));
  }
}
