/*
 * Supplies a SyncTimingCoordinator that the module builds from the GripLibApplication and a
 * FirebasePerformance instance. The factory stores a provider for each dependency and resolves
 * both only when get() runs, in argument order: the application first, then FirebasePerformance.
 * The static helper passes them to provideSyncTimingCoordinator and throws NullPointerException if
 * the module returns null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.grip.GripLibApplication;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibMiscModule_ProvideSyncTimingCoordinatorFactory implements Factory<SyncTimingCoordinator> {
  private final GripLibMiscModule module;

  private final Provider<GripLibApplication> applicationProvider;

  /**
   * Because this is held as a provider rather than a value, no FirebasePerformance is obtained
   * until get() is called.
   */
  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public GripLibMiscModule_ProvideSyncTimingCoordinatorFactory(
      GripLibMiscModule module,
      Provider<GripLibApplication> applicationProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public SyncTimingCoordinator get() {
    // Both providers are queried afresh on every call, and nothing is kept between calls.
    return provideSyncTimingCoordinator(module, applicationProvider.get(), firebasePerformanceProvider.get());
  }

  public static GripLibMiscModule_ProvideSyncTimingCoordinatorFactory create(
      GripLibMiscModule module,
      Provider<GripLibApplication> applicationProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new GripLibMiscModule_ProvideSyncTimingCoordinatorFactory(module, applicationProvider, firebasePerformanceProvider);
  }

  public static SyncTimingCoordinator provideSyncTimingCoordinator(
      GripLibMiscModule instance,
      GripLibApplication application,
      FirebasePerformance firebasePerformance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSyncTimingCoordinator(application, firebasePerformance));
  }
}
