/*
 * Yields a UserApi by resolving an OkHttpClient and a DispatcherProvider and passing them to
 * OperationModule.provideUserApi. The module instance and both providers are fixed at
 * construction; the actual lookups happen on each get().
 */
package com.welnemex.grip.module;

import com.welnemex.android.user.network.UserApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideUserApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Performs fresh provider lookups per call, so repeated gets may or may not return the same api
   * depending on the bindings behind the providers.
   */
  @Override
  public UserApi get() {
    return provideUserApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideUserApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideUserApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Static variant taking already resolved dependencies; the module result passes through
   * checkNotNullFromProvides, which rejects null with a NullPointerException.
   */
  public static UserApi provideUserApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(okHttpClient, dispatcherProvider));
  }
}
