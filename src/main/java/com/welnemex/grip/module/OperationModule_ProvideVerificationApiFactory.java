/*
 * Supplies a VerificationApi to the graph through OperationModule.provideVerificationApi, feeding
 * it an OkHttpClient and a DispatcherProvider resolved from their providers. All results pass a
 * non-null check before they leave this class, whichever path is used.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.verification.network.VerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideVerificationApiFactory implements Factory<VerificationApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the module and the two providers without calling any of them; resolution is deferred to
   * get().
   */
  public OperationModule_ProvideVerificationApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the client and the dispatchers, in that order, on every invocation and delegates to
   * the static helper; nothing is kept between calls.
   */
  @Override
  public VerificationApi get() {
    return provideVerificationApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideVerificationApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideVerificationApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  /**
   * Lets callers with resolved arguments skip the factory; throws NullPointerException if the
   * module method returns null.
   */
  public static VerificationApi provideVerificationApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(okHttpClient, dispatcherProvider));
  }
}
