/*
 * Supplies the TransactionNetworkService by handing a Ktor HttpClient and a DefaultApiErrorHandler
 * to TransactionDi.transactionNetworkService. On each call, get resolves the client provider
 * before the error-handler provider. The static method then calls the module and throws
 * NullPointerException if it returns null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.transaction.network.TransactionNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class TransactionDi_TransactionNetworkServiceFactory implements Factory<TransactionNetworkService> {
  private final TransactionDi module;

  /**
   * Which HttpClient is injected, and whether other services share it, is decided by this
   * provider's binding and not here.
   */
  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public TransactionDi_TransactionNetworkServiceFactory(TransactionDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public TransactionNetworkService get() {
    return transactionNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static TransactionDi_TransactionNetworkServiceFactory create(TransactionDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new TransactionDi_TransactionNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static TransactionNetworkService transactionNetworkService(TransactionDi module,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // Callers that already have a client and a handler can call this directly and skip the
    // providers.
    return Preconditions.checkNotNullFromProvides(module.transactionNetworkService(client, defaultApiErrorHandler));
  }
}
