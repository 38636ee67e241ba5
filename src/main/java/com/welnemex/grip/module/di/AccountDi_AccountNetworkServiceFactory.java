/*
 * Supplies an AccountNetworkService to the Dagger graph from the AccountDi module, feeding it a
 * Ktor HttpClient and a DefaultApiErrorHandler taken from two providers. get resolves both
 * providers in that order and routes them through the static accountNetworkService method, which
 * delegates to the module and rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.network.AccountNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AccountDi_AccountNetworkServiceFactory implements Factory<AccountNetworkService> {
  private final AccountDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public AccountDi_AccountNetworkServiceFactory(AccountDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public AccountNetworkService get() {
    // Each call pulls a client and an error handler again and asks the module for a service.
    // Whether the same client is shared depends on the HttpClient provider.
    return accountNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static AccountDi_AccountNetworkServiceFactory create(AccountDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new AccountDi_AccountNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static AccountNetworkService accountNetworkService(AccountDi instance, HttpClient client,
      DefaultApiErrorHandler defaultApiErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.accountNetworkService(client, defaultApiErrorHandler));
  }
}
