/*
 * Supplies the FirebaseAnalytics instance by passing the application and an analytics collection
 * flag to ActivityModule.provideFirebaseAnalytics; get() resolves both, and the static helper
 * delegates and null-checks the result.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ActivityModule module;

  private final Provider<GripApplication> applicationProvider;

  /**
   * Holds a boxed Boolean that get() unboxes into the primitive boolean parameter of the static
   * helper, so a null from this provider would throw a NullPointerException before the module
   * method runs.
   */
  private final Provider<Boolean> shouldCollectAnalyticsProvider;

  public ActivityModule_ProvideFirebaseAnalyticsFactory(ActivityModule module,
      Provider<GripApplication> applicationProvider,
      Provider<Boolean> shouldCollectAnalyticsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shouldCollectAnalyticsProvider = shouldCollectAnalyticsProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationProvider.get(), shouldCollectAnalyticsProvider.get());
  }

  public static ActivityModule_ProvideFirebaseAnalyticsFactory create(ActivityModule module,
      Provider<GripApplication> applicationProvider,
      Provider<Boolean> shouldCollectAnalyticsProvider) {
    return new ActivityModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider, shouldCollectAnalyticsProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ActivityModule instance,
      GripApplication application, boolean shouldCollectAnalytics) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(application, shouldCollectAnalytics));
  }
}
