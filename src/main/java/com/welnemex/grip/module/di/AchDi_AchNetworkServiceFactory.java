/*
 * Produces an AchNetworkService by resolving a ktor HttpClient and an error handler from their
 * providers and passing them to the AchDi module. get() delegates to the static achNetworkService
 * helper, which calls the module and throws NullPointerException if the module returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ach.network.AchNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AchDi_AchNetworkServiceFactory implements Factory<AchNetworkService> {
  private final AchDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AchDi_AchNetworkServiceFactory(AchDi module, Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AchNetworkService get() {
    // The client is resolved before the error handler; no instance is held here, so each get()
    // call resolves both again and asks the module for a service again.
    return achNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AchDi_AchNetworkServiceFactory create(AchDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AchDi_AchNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static AchNetworkService achNetworkService(AchDi instance, HttpClient client,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.achNetworkService(client, defaultApiErrorHandler));
  }
}
