/*
 * Supplies a UserEnrollmentApi by passing an OkHttpClient and a DispatcherProvider from its
 * providers to OperationModule.provideEnrollmentApi. create records the wiring once, and every get
 * resolves both inputs and asks the module for a new result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.enrollment.network.UserEnrollmentApi;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OperationModule_ProvideEnrollmentApiFactory implements Factory<UserEnrollmentApi> {
  private final OperationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideEnrollmentApiFactory(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor does no work beyond keeping references, so the dependency graph is touched
    // only inside get.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserEnrollmentApi get() {
    // The bound type is UserEnrollmentApi even though the module method is named
    // provideEnrollmentApi, so callers inject it by that interface type.
    return provideEnrollmentApi(module, okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideEnrollmentApiFactory create(OperationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideEnrollmentApiFactory(module, okHttpClientProvider, dispatcherProvider);
  }

  public static UserEnrollmentApi provideEnrollmentApi(OperationModule instance,
      OkHttpClient okHttpClient, DispatcherProvider dispatcherProvider) {
    // The module must not return null, and if it does this line throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollmentApi(okHttpClient, dispatcherProvider));
  }
}
