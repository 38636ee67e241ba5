/*
 * Supplies a Boolean computed by the module's provideIsTablet from a Context that is resolved at
 * each get() call.
 */
package com.welnemex.grip.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GripLibMiscModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final GripLibMiscModule module;

  private final Provider<Context> contextProvider;

  public GripLibMiscModule_ProvideIsTabletFactory(
      GripLibMiscModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    return provideIsTablet(module, contextProvider.get());
  }

  public static GripLibMiscModule_ProvideIsTabletFactory create(
      GripLibMiscModule module, Provider<Context> contextProvider) {
    return new GripLibMiscModule_ProvideIsTabletFactory(module, contextProvider);
  }

  /**
   * The result is a primitive boolean, so no null check is applied, and get() boxes it to Boolean
   * to satisfy Factory<Boolean>.
   */
  public static boolean provideIsTablet(GripLibMiscModule instance, Context context) {
    return instance.provideIsTablet(context);
  }
}
