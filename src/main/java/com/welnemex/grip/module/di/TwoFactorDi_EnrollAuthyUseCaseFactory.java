/*
 * Builds a TwoFactorEnrollmentAuthyUseCase by asking the TwoFactorDi module to combine a network
 * service and a dispatcher provider. get pulls both from the stored providers each time it runs
 * and passes them to the static enrollAuthyUseCase method. That method performs the module call
 * and throws a NullPointerException on a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_EnrollAuthyUseCaseFactory implements Factory<TwoFactorEnrollmentAuthyUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_EnrollAuthyUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TwoFactorEnrollmentAuthyUseCase get() {
    // The network service is resolved before the dispatcher provider, by left-to-right argument
    // evaluation. No instance is kept between calls.
    return enrollAuthyUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_EnrollAuthyUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_EnrollAuthyUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider);
  }

  public static TwoFactorEnrollmentAuthyUseCase enrollAuthyUseCase(TwoFactorDi instance,
      TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    // The two arguments reach the module in the order received; a null return from the module
    // fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.enrollAuthyUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
