/*
 * Exposes the module's CookieJar to the graph by calling OperationModule.provideCookieJar on each
 * get(), with no other dependencies.
 */
package com.welnemex.grip.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

public final class OperationModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final OperationModule module;

  public OperationModule_ProvideCookieJarFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module);
  }

  public static OperationModule_ProvideCookieJarFactory create(OperationModule module) {
    return new OperationModule_ProvideCookieJarFactory(module);
  }

  public static CookieJar provideCookieJar(OperationModule instance) {
    // A null jar from the module is rejected with a NullPointerException before any HTTP client
    // can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar());
  }
}
