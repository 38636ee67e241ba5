/*
 * Supplies a TwoFactorSymantecAddTokenUseCase to Dagger through the TwoFactorDi module. It needs
 * only the two-factor network service and a dispatcher provider, and unlike the delete use cases
 * it takes no enrollments repository. Each get() resolves both providers, network service first,
 * and passes them to the static helper, which calls the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory implements Factory<TwoFactorSymantecAddTokenUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Holds no result, so every call resolves the network service and dispatcher again and goes back
   * to the module.
   */
  @Override
  public TwoFactorSymantecAddTokenUseCase get() {
    return twoFactorSymantecAddTokenUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_TwoFactorSymantecAddTokenUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly instead of building the
   * factory.
   */
  public static TwoFactorSymantecAddTokenUseCase twoFactorSymantecAddTokenUseCase(
      TwoFactorDi instance, TwoFactorNetworkService twoFactorNetworkService,
      DispatcherProvider dispatcher) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorSymantecAddTokenUseCase(twoFactorNetworkService, dispatcher));
  }
}
