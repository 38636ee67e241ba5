/*
 * Supplies the ContentResolver returned by the module's
 * getContentResolver$application_productionBpfcuRelease, taking nothing but the module. get()
 * forwards to the static helper, which throws NullPointerException instead of passing on a null
 * resolver.
 */
package com.welnemex.grip.module;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GripLibModule_GetContentResolver$application_productionBpfcuReleaseFactory implements Factory<ContentResolver> {
  private final GripLibModule module;

  public GripLibModule_GetContentResolver$application_productionBpfcuReleaseFactory(
      GripLibModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return getContentResolver$application_productionBpfcuRelease(module);
  }

  public static GripLibModule_GetContentResolver$application_productionBpfcuReleaseFactory create(
      GripLibModule module) {
    // create and the public constructor are interchangeable, since both only capture the module
    // for later get() calls.
    return new GripLibModule_GetContentResolver$application_productionBpfcuReleaseFactory(module);
  }

  public static ContentResolver getContentResolver$application_productionBpfcuRelease(
      GripLibModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.getContentResolver$application_productionBpfcuRelease());
  }
}
