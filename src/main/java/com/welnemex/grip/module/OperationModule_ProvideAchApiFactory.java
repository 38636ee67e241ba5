/*
 * Supplies an AchApi to the graph by giving OperationModule.provideAchApi an OkHttpClient and a
 * DispatcherProvider. get() resolves both providers and calls the static helper, which returns the
 * module's result after checking it is not null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.ach.network.AchApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideAchApiFactory implements Factory<AchApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideAchApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AchApi get() {
    // The client is resolved before the dispatcher on each call, and no result is kept between
    // calls.
    return provideAchApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideAchApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideAchApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static AchApi provideAchApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // A null API from the module is reported immediately as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAchApi(okHttpClient, dispatcherProvider));
  }
}
