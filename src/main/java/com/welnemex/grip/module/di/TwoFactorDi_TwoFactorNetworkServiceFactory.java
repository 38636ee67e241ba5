/*
 * Supplies the TwoFactorNetworkService that the use-case factories here depend on. On each get()
 * it resolves the Ktor HttpClient and then the DefaultApiErrorHandler, and passes both to the
 * TwoFactorDi module's twoFactorNetworkService method. A null result is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class TwoFactorDi_TwoFactorNetworkServiceFactory implements Factory<TwoFactorNetworkService> {
  private final TwoFactorDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TwoFactorDi_TwoFactorNetworkServiceFactory(TwoFactorDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  /**
   * Resolves both providers on every call and caches nothing, so whether the use cases share one
   * service depends on how this factory is wrapped and on what the module returns.
   */
  @Override
  public TwoFactorNetworkService get() {
    return twoFactorNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TwoFactorDi_TwoFactorNetworkServiceFactory create(TwoFactorDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new TwoFactorDi_TwoFactorNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static TwoFactorNetworkService twoFactorNetworkService(TwoFactorDi instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.twoFactorNetworkService(client, defaultApiErrorHandler));
  }
}
