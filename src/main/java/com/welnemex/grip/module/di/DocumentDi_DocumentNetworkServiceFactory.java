/*
 * Supplies a DocumentNetworkService by resolving a Ktor HttpClient and a DefaultApiErrorHandler
 * and passing both to DocumentDi.documentNetworkService. The static helper performs that call and
 * its null check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.network.DocumentNetworkService;
import com.welnemex.android.network.DefaultApiErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class DocumentDi_DocumentNetworkServiceFactory implements Factory<DocumentNetworkService> {
  private final DocumentDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public DocumentDi_DocumentNetworkServiceFactory(DocumentDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public DocumentNetworkService get() {
    // Resolves the client before the error handler; if the client provider throws, the handler
    // provider is not called. Each call asks both providers again.
    return documentNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static DocumentDi_DocumentNetworkServiceFactory create(DocumentDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new DocumentDi_DocumentNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static DocumentNetworkService documentNetworkService(DocumentDi instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null service from the module raises a NullPointerException here rather than at the first
    // network call.
    return Preconditions.checkNotNullFromProvides(instance.documentNetworkService(client, defaultApiErrorHandler));
  }
}
