/*
 * Produces an EnsentaApiService by resolving a base URL string and an EnsentaApi from their
 * providers and passing both to EnsentaDi.provideEnsentaApiService. This happens again on every
 * get() call, with no caching in this class.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.api.EnsentaApi;
import com.welnemex.android.ensenta.network.EnsentaApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnsentaDi_ProvideEnsentaApiServiceFactory implements Factory<EnsentaApiService> {
  private final EnsentaDi module;

  private final Provider<String> baseUrlProvider;

  private final Provider<EnsentaApi> ensentaApiProvider;

  public EnsentaDi_ProvideEnsentaApiServiceFactory(EnsentaDi module,
      Provider<String> baseUrlProvider, Provider<EnsentaApi> ensentaApiProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.ensentaApiProvider = ensentaApiProvider;
  }

  @Override
  public EnsentaApiService get() {
    // The base URL is resolved before the API object, following the argument order.
    return provideEnsentaApiService(module, baseUrlProvider.get(), ensentaApiProvider.get());
  }

  public static EnsentaDi_ProvideEnsentaApiServiceFactory create(EnsentaDi module,
      Provider<String> baseUrlProvider, Provider<EnsentaApi> ensentaApiProvider) {
    return new EnsentaDi_ProvideEnsentaApiServiceFactory(module, baseUrlProvider, ensentaApiProvider);
  }

  public static EnsentaApiService provideEnsentaApiService(EnsentaDi module, String baseUrl,
      EnsentaApi ensentaApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null for this
    // URL and API pair.
    return Preconditions.checkNotNullFromProvides(module.provideEnsentaApiService(baseUrl, ensentaApi));
  }
}
