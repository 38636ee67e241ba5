/*
 * Supplies an AppVersion by resolving a Context and passing it to SettingsDi.appVersion, with a
 * null result rejected by checkNotNullFromProvides.
 */
package com.welnemex.grip.module.di;

import android.content.Context;

import com.welnemex.android.settings.presentation.versioninfo.AppVersion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_AppVersionFactory implements Factory<AppVersion> {
  private final SettingsDi module;

  private final Provider<Context> contextProvider;

  public SettingsDi_AppVersionFactory(SettingsDi module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersion get() {
    // The Context is resolved again on every get(), and the module is asked again each time,
    // because this class keeps no cached AppVersion.
    return appVersion(module, contextProvider.get());
  }

  public static SettingsDi_AppVersionFactory create(SettingsDi module,
      Provider<Context> contextProvider) {
    return new SettingsDi_AppVersionFactory(module, contextProvider);
  }

  public static AppVersion appVersion(SettingsDi module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.appVersion(context));
  }
}
