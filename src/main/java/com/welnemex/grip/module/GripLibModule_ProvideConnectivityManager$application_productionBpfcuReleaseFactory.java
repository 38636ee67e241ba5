/*
 * Supplies an android ConnectivityManager that the module's
 * provideConnectivityManager$application_productionBpfcuRelease produces from a Context. The
 * Context is pulled from its provider inside each get() call, not when the factory is built, so
 * the factory can be created before any Context is available. The static helper forwards both
 * values and rejects a null manager.
 */
package com.welnemex.grip.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory implements Factory<ConnectivityManager> {
  private final GripLibModule module;

  private final Provider<Context> contextProvider;

  public GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory(
      GripLibModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager$application_productionBpfcuRelease(module, contextProvider.get());
  }

  public static GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory create(
      GripLibModule module, Provider<Context> contextProvider) {
    return new GripLibModule_ProvideConnectivityManager$application_productionBpfcuReleaseFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager$application_productionBpfcuRelease(
      GripLibModule instance, Context context) {
    // A null from the module ends in NullPointerException here instead of at the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideConnectivityManager$application_productionBpfcuRelease(context));
  }
}
