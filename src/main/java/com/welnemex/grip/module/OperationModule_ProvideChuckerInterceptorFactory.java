/*
 * Dagger factory yielding a ChuckerInterceptor. get() resolves a Context from its provider at call
 * time and passes it, with the held OperationModule, to the static provideChuckerInterceptor, so
 * each get() builds through the module again.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final OperationModule module;

  private final Provider<Context> contextProvider;

  public OperationModule_ProvideChuckerInterceptorFactory(OperationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(module, contextProvider.get());
  }

  public static OperationModule_ProvideChuckerInterceptorFactory create(OperationModule module,
      Provider<Context> contextProvider) {
    return new OperationModule_ProvideChuckerInterceptorFactory(module, contextProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(OperationModule instance,
      Context context) {
    // Throws rather than letting a null from the module pass into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideChuckerInterceptor(context));
  }
}
