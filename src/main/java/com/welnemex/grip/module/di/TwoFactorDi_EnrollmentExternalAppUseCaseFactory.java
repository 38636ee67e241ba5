/*
 * Builds the external-app enrollment use case by resolving a network service and a dispatcher
 * provider and passing both to the TwoFactorDi module. The constructor or create only records the
 * providers. get() resolves them and delegates to the static enrollmentExternalAppUseCase, which
 * makes the module call and refuses a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollmentExternalAppUseCaseFactory implements Factory<TwoFactorEnrollmentExternalAppUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_EnrollmentExternalAppUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwoFactorEnrollmentExternalAppUseCase get() {
    // The network service is resolved before the dispatcher provider. With no caching here, every
    // get() resolves both again and invokes the module once more.
    return enrollmentExternalAppUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_EnrollmentExternalAppUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_EnrollmentExternalAppUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider);
  }

  public static TwoFactorEnrollmentExternalAppUseCase enrollmentExternalAppUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      DispatcherProvider dispatcherProvider) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.enrollmentExternalAppUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
