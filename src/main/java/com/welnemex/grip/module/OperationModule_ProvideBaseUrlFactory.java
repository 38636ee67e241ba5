/*
 * Hands out the base URL string from OperationModule.provideBaseUrl as a Dagger Factory, with no
 * inputs beyond the module.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideBaseUrlFactory implements Factory<String> {
  private final OperationModule module;

  public OperationModule_ProvideBaseUrlFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static OperationModule_ProvideBaseUrlFactory create(OperationModule module) {
    return new OperationModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(OperationModule instance) {
    // A null base URL from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
