/*
 * Supplies PlaceUtil through UtilModule.placeUtil, which takes no dependencies, so the factory
 * holds only the module.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.util.PlaceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_PlaceUtilFactory implements Factory<PlaceUtil> {
  private final UtilModule module;

  public UtilModule_PlaceUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public PlaceUtil get() {
    // Each call reaches the module method, which builds a new PlaceUtil every time.
    return placeUtil(module);
  }

  public static UtilModule_PlaceUtilFactory create(UtilModule module) {
    return new UtilModule_PlaceUtilFactory(module);
  }

  public static PlaceUtil placeUtil(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.placeUtil());
  }
}
