/*
 * Hands out a UserAgreementApi built by OperationModule.provideUserAgreementApi from an
 * OkHttpClient and a DispatcherProvider, both obtained through providers. Instance and static
 * paths end in the same checkNotNullFromProvides call, so neither can return null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideUserAgreementApiFactory implements Factory<UserAgreementApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideUserAgreementApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the client, then the dispatchers, then delegates to the static helper; each call
   * repeats all three steps with no memoization in this class.
   */
  @Override
  public UserAgreementApi get() {
    return provideUserAgreementApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor with the same three arguments; it adds no validation of its
   * own.
   */
  public static OperationModule_ProvideUserAgreementApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideUserAgreementApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Entry point for code holding ready instances; a null from the module method is turned into a
   * NullPointerException here.
   */
  public static UserAgreementApi provideUserAgreementApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgreementApi(okHttpClient, dispatcherProvider));
  }
}
