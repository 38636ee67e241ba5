/*
 * Supplies a TaskApi by calling OperationModule.provideTaskApi with an OkHttpClient and a
 * DispatcherProvider taken from providers. get() reaches the module only through the static
 * provideTaskApi, which refuses a null return.
 */
package com.welnemex.grip.module;

import com.welnemex.android.task.network.TaskApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideTaskApiFactory implements Factory<TaskApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideTaskApiFactory(
      OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TaskApi get() {
    // Each call obtains inputs anew from the providers and calls the module again, so a single
    // shared TaskApi requires scoping outside this class.
    return provideTaskApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideTaskApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideTaskApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static TaskApi provideTaskApi(OperationModule instance, OkHttpClient okHttpClient,
      DispatcherProvider dispatcherProvider) {
    // NullPointerException is thrown when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskApi(okHttpClient, dispatcherProvider));
  }
}
