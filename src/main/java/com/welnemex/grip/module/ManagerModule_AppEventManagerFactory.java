/*
 * Supplies AppEventManager from ManagerModule.appEventManager, taking only the application Context
 * through a Provider. Each get() resolves the Context and asks the module again, with no caching
 * in this class.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.appreview.persistence.AppEventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_AppEventManagerFactory implements Factory<AppEventManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_AppEventManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventManager get() {
    return appEventManager(module, contextProvider.get());
  }

  public static ManagerModule_AppEventManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_AppEventManagerFactory(module, contextProvider);
  }

  public static AppEventManager appEventManager(ManagerModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException instead of returning a null manager.
    return Preconditions.checkNotNullFromProvides(instance.appEventManager(context));
  }
}
