/*
 * Creates a DashboardApi from an OkHttpClient and a DispatcherProvider through
 * OperationModule.provideDashboardApi. create() captures the providers, get() resolves them when
 * called and delegates to the static helper, which returns the module's result after a null check.
 */
package com.welnemex.grip.module;

import com.welnemex.android.dashboard.network.DashboardApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideDashboardApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DashboardApi get() {
    // Each call resolves the client and the dispatcher afresh and asks the module for another
    // DashboardApi; this class holds no instance.
    return provideDashboardApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideDashboardApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideDashboardApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static DashboardApi provideDashboardApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardApi(okHttpClient, dispatcherProvider));
  }
}
