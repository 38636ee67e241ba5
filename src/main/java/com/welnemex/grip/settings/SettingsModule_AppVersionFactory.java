/*
 * Supplies AppVersion to Dagger from SettingsModule.appVersion, using a Context taken from the
 * stored provider on each get() call.
 */
package com.welnemex.grip.settings;

import android.content.Context;

import com.welnemex.grip.versioninfo.AppVersion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AppVersionFactory implements Factory<AppVersion> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_AppVersionFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersion get() {
    // Each get() does a fresh context lookup and a fresh module call, and no result is kept.
    return appVersion(module, contextProvider.get());
  }

  public static SettingsModule_AppVersionFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_AppVersionFactory(module, contextProvider);
  }

  public static AppVersion appVersion(SettingsModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.appVersion(context));
  }
}
