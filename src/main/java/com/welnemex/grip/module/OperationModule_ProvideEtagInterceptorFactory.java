/*
 * Supplies an EtagInterceptor by passing an EtagRepository from its provider to
 * OperationModule.provideEtagInterceptor. The repository comes through an injected provider, so
 * the interceptor's storage is chosen by the component's wiring rather than by this class.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.EtagInterceptor;
import com.welnemex.android.network.persistence.EtagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideEtagInterceptorFactory implements Factory<EtagInterceptor> {
  private final OperationModule module;

  private final Provider<EtagRepository> etagRepositoryProvider;

  public OperationModule_ProvideEtagInterceptorFactory(OperationModule module,
      Provider<EtagRepository> etagRepositoryProvider) {
    // Only references are stored, so the repository is not created until the first get.
    this.module = module;
    this.etagRepositoryProvider = etagRepositoryProvider;
  }

  @Override
  public EtagInterceptor get() {
    // The repository is resolved again on each call before the module builds the interceptor, and
    // this class keeps no result between calls.
    return provideEtagInterceptor(module, etagRepositoryProvider.get());
  }

  public static OperationModule_ProvideEtagInterceptorFactory create(OperationModule module,
      Provider<EtagRepository> etagRepositoryProvider) {
    return new OperationModule_ProvideEtagInterceptorFactory(module, etagRepositoryProvider);
  }

  public static EtagInterceptor provideEtagInterceptor(OperationModule instance,
      EtagRepository etagRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so no null
    // interceptor reaches its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideEtagInterceptor(etagRepository));
  }
}
