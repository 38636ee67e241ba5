/*
 * Adapts one GripLibModule method into a Dagger Factory for OnTasksCompletedListener: create or
 * the constructor binds the module, and each get() passes it to the static provide method, which
 * calls the module and rejects a null result.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory implements Factory<OnTasksCompletedListener> {
  private final GripLibModule module;

  public GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory(GripLibModule module) {
    this.module = module;
  }

  @Override
  public OnTasksCompletedListener get() {
    return provideOnTasksCompletedListener$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    return new GripLibModule_ProvideOnTasksCompletedListener$application_productionBpfcuReleaseFactory(module);
  }

  public static OnTasksCompletedListener provideOnTasksCompletedListener$application_productionBpfcuRelease(
      GripLibModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnTasksCompletedListener$application_productionBpfcuRelease());
  }
}
