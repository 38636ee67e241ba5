/*
 * Provides a TravelNoticesApi by feeding an OkHttpClient and a DispatcherProvider from their
 * providers into OperationModule.provideTravelNoticesApi. The factory stores only the module and
 * the two providers, and resolves them when get() is called, never at construction.
 */
package com.welnemex.grip.module;

import com.welnemex.android.travelnotice.network.TravelNoticesApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTravelNoticesApiFactory implements Factory<TravelNoticesApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores references; neither provider is called here, so creating the factory does not
   * build a client or dispatchers.
   */
  public OperationModule_ProvideTravelNoticesApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls both providers and the module method on every invocation, returning whatever the module
   * builds after a non-null check.
   */
  @Override
  public TravelNoticesApi get() {
    return provideTravelNoticesApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideTravelNoticesApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideTravelNoticesApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Direct path taking resolved arguments; throws NullPointerException instead of returning null
   * if the module method yields null.
   */
  public static TravelNoticesApi provideTravelNoticesApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTravelNoticesApi(okHttpClient, dispatcherProvider));
  }
}
