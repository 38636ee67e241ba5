/*
 * Supplies a DispatcherProvider by calling OperationModule.provideDispatcherProvider, which takes
 * no inputs, so the factory holds nothing but the module.
 */
package com.welnemex.grip.module;

import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final OperationModule module;

  public OperationModule_ProvideDispatcherProviderFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // Each call runs the module method again, and no value is kept between calls.
    return provideDispatcherProvider(module);
  }

  public static OperationModule_ProvideDispatcherProviderFactory create(OperationModule module) {
    return new OperationModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(OperationModule instance) {
    // A null dispatcher provider from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
