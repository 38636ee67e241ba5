/*
 * Supplies a LogDataProvider built by ActivityModule.provideLogDataProvider from the
 * GripApplication instance.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripApplication;
import com.welnemex.grip.logging.LogDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLogDataProviderFactory implements Factory<LogDataProvider> {
  private final ActivityModule module;

  private final Provider<GripApplication> applicationProvider;

  public ActivityModule_ProvideLogDataProviderFactory(ActivityModule module,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogDataProvider get() {
    // The application is resolved on each call and nothing is cached here, so each get() asks the
    // module for a new provider; a null result fails with a NullPointerException in the static
    // helper.
    return provideLogDataProvider(module, applicationProvider.get());
  }

  public static ActivityModule_ProvideLogDataProviderFactory create(ActivityModule module,
      Provider<GripApplication> applicationProvider) {
    return new ActivityModule_ProvideLogDataProviderFactory(module, applicationProvider);
  }

  /**
   * Lets callers that already hold the application skip the provider lookup.
   */
  public static LogDataProvider provideLogDataProvider(ActivityModule instance,
      GripApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogDataProvider(application));
  }
}
