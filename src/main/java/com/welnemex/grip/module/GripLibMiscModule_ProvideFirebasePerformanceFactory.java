/*
 * Supplies FirebasePerformance from the module, passing in a flag resolved from a Boolean
 * provider. The flag travels through get() into the static helper as a primitive boolean, and the
 * helper rejects a null result from the module.
 */
package com.welnemex.grip.module;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibMiscModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  private final GripLibMiscModule module;

  private final Provider<Boolean> shouldCollectAnalyticsProvider;

  public GripLibMiscModule_ProvideFirebasePerformanceFactory(
      GripLibMiscModule module, Provider<Boolean> shouldCollectAnalyticsProvider) {
    this.module = module;
    this.shouldCollectAnalyticsProvider = shouldCollectAnalyticsProvider;
  }

  @Override
  public FirebasePerformance get() {
    // The Boolean from shouldCollectAnalyticsProvider is unboxed for the boolean parameter, so a
    // null from that provider throws NullPointerException before the module is called.
    return provideFirebasePerformance(module, shouldCollectAnalyticsProvider.get());
  }

  public static GripLibMiscModule_ProvideFirebasePerformanceFactory create(
      GripLibMiscModule module, Provider<Boolean> shouldCollectAnalyticsProvider) {
    return new GripLibMiscModule_ProvideFirebasePerformanceFactory(module, shouldCollectAnalyticsProvider);
  }

  public static FirebasePerformance provideFirebasePerformance(
      GripLibMiscModule instance, boolean shouldCollectAnalytics) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideFirebasePerformance(shouldCollectAnalytics));
  }
}
