/*
 * Builds the use case that sends a chosen two-factor method from a network service and a
 * dispatcher provider handed to the TwoFactorDi module. The constructor and create record the
 * providers. get() resolves them and calls the static sendTwoFactorAuthMethodUseCase, which runs
 * the module method and refuses null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory implements Factory<SendTwoFactorAuthMethodUseCase> {
  private final TwoFactorDi module;

  private final Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only references are kept; resolution waits for get().
    this.module = module;
    this.twoFactorNetworkServiceProvider = twoFactorNetworkServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SendTwoFactorAuthMethodUseCase get() {
    // The network service is resolved first, then the dispatcher provider. Each get() repeats both
    // and calls the module again.
    return sendTwoFactorAuthMethodUseCase(module, twoFactorNetworkServiceProvider.get(), dispatcherProvider.get());
  }

  public static TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory create(TwoFactorDi module,
      Provider<TwoFactorNetworkService> twoFactorNetworkServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TwoFactorDi_SendTwoFactorAuthMethodUseCaseFactory(module, twoFactorNetworkServiceProvider, dispatcherProvider);
  }

  public static SendTwoFactorAuthMethodUseCase sendTwoFactorAuthMethodUseCase(TwoFactorDi instance,
      TwoFactorNetworkService twoFactorNetworkService, DispatcherProvider dispatcherProvider) {
    // A null from the module becomes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.sendTwoFactorAuthMethodUseCase(twoFactorNetworkService, dispatcherProvider));
  }
}
