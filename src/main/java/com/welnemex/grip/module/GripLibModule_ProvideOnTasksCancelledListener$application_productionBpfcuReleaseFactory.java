/*
 * Supplies an OnTasksCancelledListener from the module's
 * provideOnTasksCancelledListener$application_productionBpfcuRelease. The factory keeps only the
 * module, and get() forwards to the static helper, which calls the module and throws
 * NullPointerException on a null listener. Callers that already hold a module instance can call
 * the helper directly.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory implements Factory<OnTasksCancelledListener> {
  private final GripLibModule module;

  public GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public OnTasksCancelledListener get() {
    // Each call asks the module again, and the factory stores no listener.
    return provideOnTasksCancelledListener$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideOnTasksCancelledListener$application_productionBpfcuReleaseFactory(module);
  }

  public static OnTasksCancelledListener provideOnTasksCancelledListener$application_productionBpfcuRelease(
      GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOnTasksCancelledListener$application_productionBpfcuRelease());
  }
}
