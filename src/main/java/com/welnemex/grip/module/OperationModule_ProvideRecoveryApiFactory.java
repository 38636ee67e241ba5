/*
 * Supplies the UserRecoveryApi binding by calling OperationModule.provideRecoveryApi with an
 * OkHttpClient and a DispatcherProvider resolved from providers. The constructor and create() only
 * capture references. get() does the resolving and delegates to the static provideRecoveryApi,
 * whose null check applies to every path.
 */
package com.welnemex.grip.module;

import com.welnemex.android.recovery.network.UserRecoveryApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideRecoveryApiFactory implements Factory<UserRecoveryApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideRecoveryApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserRecoveryApi get() {
    // The static method is named provideRecoveryApi while the bound type is UserRecoveryApi, so
    // search by the method name when tracing this binding back to the module.
    return provideRecoveryApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideRecoveryApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideRecoveryApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static UserRecoveryApi provideRecoveryApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryApi(okHttpClient, dispatcherProvider));
  }
}
