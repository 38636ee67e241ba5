/*
 * Supplies a SignInApi by passing an OkHttpClient and a DispatcherProvider to
 * OperationModule.provideSignInApi, resolving both from their providers on each get(). The static
 * provideSignInApi is the single path to the module and carries the null check.
 */
package com.welnemex.grip.module;

import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideSignInApiFactory implements Factory<SignInApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideSignInApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SignInApi get() {
    // Every call resolves fresh inputs and runs the module method again, and nothing is held
    // between calls apart from the providers.
    return provideSignInApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideSignInApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideSignInApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static SignInApi provideSignInApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // If the module returns null, NullPointerException is thrown before the value reaches its
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSignInApi(okHttpClient, dispatcherProvider));
  }
}
