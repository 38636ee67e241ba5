/*
 * Supplies TravelNoticesRouter objects to Dagger by calling the module's router method, which
 * takes no dependencies. A null result is rejected. Nothing is cached, so each get() calls the
 * module again.
 */
package com.welnemex.grip.travelnotice.di;

import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelNoticesModule_TravelNoticesRouterFactory implements Factory<TravelNoticesRouter> {
  private final TravelNoticesModule module;

  public TravelNoticesModule_TravelNoticesRouterFactory(TravelNoticesModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesRouter get() {
    // The only state needed is the module itself, because the router method has no parameters.
    return travelNoticesRouter(module);
  }

  public static TravelNoticesModule_TravelNoticesRouterFactory create(TravelNoticesModule module) {
    return new TravelNoticesModule_TravelNoticesRouterFactory(module);
  }

  public static TravelNoticesRouter travelNoticesRouter(TravelNoticesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null router.
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesRouter());
  }
}
