/*
 * Supplies a ConnectivityMonitor built by the module's connectivityMonitor method from the
 * application Context. The instance holds the module and a Context provider, and get() resolves
 * the Context only at call time before passing both to the static connectivityMonitor helper.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.utils.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibMiscModule_ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final GripLibMiscModule module;

  private final Provider<Context> applicationContextProvider;

  public GripLibMiscModule_ConnectivityMonitorFactory(
      GripLibMiscModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    return connectivityMonitor(module, applicationContextProvider.get());
  }

  public static GripLibMiscModule_ConnectivityMonitorFactory create(
      GripLibMiscModule module, Provider<Context> applicationContextProvider) {
    return new GripLibMiscModule_ConnectivityMonitorFactory(module, applicationContextProvider);
  }

  public static ConnectivityMonitor connectivityMonitor(
      GripLibMiscModule instance, Context applicationContext) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null monitor.
    return Preconditions.checkNotNullFromProvides(
        instance.connectivityMonitor(applicationContext));
  }
}
