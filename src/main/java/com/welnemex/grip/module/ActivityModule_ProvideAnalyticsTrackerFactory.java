/*
 * Supplies an AnalyticsTracker by handing the ActivityModule a lazily resolved FirebaseAnalytics,
 * so the analytics instance is only taken from its provider when the tracker first asks for it.
 */
package com.welnemex.grip.module;

import com.welnemex.android.common.ui.AnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final ActivityModule module;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public ActivityModule_ProvideAnalyticsTrackerFactory(ActivityModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // A new DoubleCheck wrapper is made on each call, so the cached analytics value is shared only
    // within one tracker; a null tracker from the module is rejected with a NullPointerException.
    return provideAnalyticsTracker(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static ActivityModule_ProvideAnalyticsTrackerFactory create(ActivityModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new ActivityModule_ProvideAnalyticsTrackerFactory(module, analyticsProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(ActivityModule instance,
      Lazy<FirebaseAnalytics> analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analytics));
  }
}
