/*
 * Supplies the Play Core AppUpdateManager by resolving a Context and passing it to
 * ActivityModule.provideAppUpdateManager.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideAppUpdateManagerFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The context is fetched afresh on every call and no manager is cached here; the static helper
    // below makes the module call and throws a NullPointerException if the module returns null.
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static ActivityModule_ProvideAppUpdateManagerFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(ActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
