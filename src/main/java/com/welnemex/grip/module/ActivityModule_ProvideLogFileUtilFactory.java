/*
 * Supplies a LogFileUtil by passing the GripApplication to ActivityModule.provideLogFileUtil, in
 * the same resolve-then-delegate way as the other ActivityModule factories.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripApplication;
import com.welnemex.grip.logging.LogFileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLogFileUtilFactory implements Factory<LogFileUtil> {
  private final ActivityModule module;

  private final Provider<GripApplication> applicationProvider;

  public ActivityModule_ProvideLogFileUtilFactory(ActivityModule module,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogFileUtil get() {
    // The application comes from its provider on every call, and the module method runs again each
    // time; its result must not be null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return provideLogFileUtil(module, applicationProvider.get());
  }

  public static ActivityModule_ProvideLogFileUtilFactory create(ActivityModule module,
      Provider<GripApplication> applicationProvider) {
    return new ActivityModule_ProvideLogFileUtilFactory(module, applicationProvider);
  }

  public static LogFileUtil provideLogFileUtil(ActivityModule instance,
      GripApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogFileUtil(application));
  }
}
