/*
 * Dagger factory that turns AppModule.provideContext into a Provider of Context. Each call to get
 * pulls the application from its provider and passes it to the module method.
 */
package com.welnemex.grip.di;

import android.content.Context;

import com.welnemex.grip.GripApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<GripApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<GripApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Static form that can be called without a factory instance. checkNotNullFromProvides throws if
   * the module method returns null, since this binding is not nullable.
   */
  public static Context provideContext(AppModule instance, GripApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
