/*
 * Builds a TwoFactorEnrollEmailAuthUseCase from the TwoFactorDi module, passing it a network
 * service and a dispatcher provider. get reads both stored providers on each call. The static
 * enrollEmailAuthUseCase method makes the module call and turns a null result into a
 * NullPointerException.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollEmailAuthUseCaseFactory implements Factory<TwoFactorEnrollEmailAuthUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_EnrollEmailAuthUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwoFactorEnrollEmailAuthUseCase get() {
    // The network service is fetched before the dispatcher provider; every get repeats both
    // lookups and the module call.
    return enrollEmailAuthUseCase(module, networkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_EnrollEmailAuthUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_EnrollEmailAuthUseCaseFactory(module, networkServiceProvider, dispatcherProvider);
  }

  public static TwoFactorEnrollEmailAuthUseCase enrollEmailAuthUseCase(TwoFactorDi instance,
      TwoFactorNetworkService networkService, DispatcherProvider dispatcherProvider) {
    // The null check makes a missing module result fail at this point, not later where the use
    // case is first used.
    return Preconditions.checkNotNullFromProvides(instance.enrollEmailAuthUseCase(networkService, dispatcherProvider));
  }
}
