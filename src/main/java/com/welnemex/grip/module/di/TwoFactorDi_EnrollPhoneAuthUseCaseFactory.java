/*
 * Builds a TwoFactorEnrollPhoneAuthUseCase through the TwoFactorDi module from a network service
 * and a dispatcher provider, both read from stored providers whenever get runs. The static
 * enrollPhoneAuthUseCase method carries out the module call and throws a NullPointerException if
 * the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollPhoneAuthUseCaseFactory implements Factory<TwoFactorEnrollPhoneAuthUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> networkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_EnrollPhoneAuthUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwoFactorEnrollPhoneAuthUseCase get() {
    // The network service is resolved first, then the dispatcher provider; nothing from an earlier
    // call is reused.
    return enrollPhoneAuthUseCase(module, networkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_EnrollPhoneAuthUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> networkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_EnrollPhoneAuthUseCaseFactory(module, networkServiceProvider, dispatcherProvider);
  }

  public static TwoFactorEnrollPhoneAuthUseCase enrollPhoneAuthUseCase(TwoFactorDi instance,
      TwoFactorNetworkService networkService, DispatcherProvider dispatcherProvider) {
    // Callers of this method or of get never see null; a null from the module is thrown here as an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.enrollPhoneAuthUseCase(networkService, dispatcherProvider));
  }
}
