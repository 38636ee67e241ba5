/*
 * Supplies the TwoFactorSymantecEnrollmentUseCase consumed by the Symantec enrollment view-model
 * factory. It works like the add-token factory: it stores the module, a network service provider
 * and a dispatcher provider. On each get() it resolves the two providers and passes them to the
 * static helper, which calls the module method and rejects null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory implements Factory<TwoFactorSymantecEnrollmentUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Caches nothing, so each call resolves the network service and dispatcher afresh and asks the
   * module again.
   */
  @Override
  public TwoFactorSymantecEnrollmentUseCase get() {
    return twoFactorSymantecEnrollmentUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_TwoFactorSymantecEnrollmentUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider);
  }

  /**
   * Callers with a ready network service and dispatcher can use this directly, skipping provider
   * resolution.
   */
  public static TwoFactorSymantecEnrollmentUseCase twoFactorSymantecEnrollmentUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      DispatcherProvider dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecEnrollmentUseCase(twoFactorNetworkService, dispatcher));
  }
}
