/*
 * Supplies the OrganizationNetworkService by handing a Ktor HttpClient and a
 * DefaultApiErrorHandler to the organizationNetworkService method of OrganizationDi. The
 * constructor and create() only store the module and the two providers. get() resolves the client
 * and the error handler and delegates to the static helper, which also guards against a null
 * result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.organization.network.OrganizationNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class OrganizationDi_OrganizationNetworkServiceFactory implements Factory<OrganizationNetworkService> {
  private final OrganizationDi module;

  private final Provider<HttpClient> clientProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  public OrganizationDi_OrganizationNetworkServiceFactory(OrganizationDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
  }

  @Override
  public OrganizationNetworkService get() {
    // The client is resolved before the error handler, and both are looked up on every call, so
    // repeated calls ask the module for another service each time.
    return organizationNetworkService(module, clientProvider.get(), defaultApiErrorHandlerProvider.get());
  }

  public static OrganizationDi_OrganizationNetworkServiceFactory create(OrganizationDi module,
      Provider<HttpClient> clientProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider) {
    return new OrganizationDi_OrganizationNetworkServiceFactory(module, clientProvider, defaultApiErrorHandlerProvider);
  }

  public static OrganizationNetworkService organizationNetworkService(OrganizationDi instance,
      HttpClient client, DefaultApiErrorHandler defaultApiErrorHandler) {
    // A null service from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.organizationNetworkService(client, defaultApiErrorHandler));
  }
}
