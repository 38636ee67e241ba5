/*
 * Supplies the analytics-collection flag by asking the module's provideShouldCollectAnalytics
 * method, given the GripLibApplication from an injected provider. get() resolves the application
 * on each call and passes it to the static helper, which returns a primitive boolean that get()
 * then boxes.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripLibApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GripLibMiscModule_ProvideShouldCollectAnalyticsFactory implements Factory<Boolean> {
  private final GripLibMiscModule module;

  private final Provider<GripLibApplication> applicationProvider;

  public GripLibMiscModule_ProvideShouldCollectAnalyticsFactory(
      GripLibMiscModule module, Provider<GripLibApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Boolean get() {
    return provideShouldCollectAnalytics(module, applicationProvider.get());
  }

  public static GripLibMiscModule_ProvideShouldCollectAnalyticsFactory create(
      GripLibMiscModule module, Provider<GripLibApplication> applicationProvider) {
    return new GripLibMiscModule_ProvideShouldCollectAnalyticsFactory(module, applicationProvider);
  }

  public static boolean provideShouldCollectAnalytics(
      GripLibMiscModule instance, GripLibApplication application) {
    // No checkNotNullFromProvides wraps this call, because the helper's boolean return type cannot
    // carry null.
    return instance.provideShouldCollectAnalytics(application);
  }
}
