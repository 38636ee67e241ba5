/*
 * Supplies an AppVersionProvider by handing a VersionModel, pulled from an injected provider, to
 * the module's appVersionProvider method. get() delegates to the static appVersionProvider helper,
 * which also lets callers invoke the module method directly with a VersionModel they already hold.
 */
package com.welnemex.grip.module;

import com.welnemex.android.sharedpreferences.VersionModel;
import com.welnemex.android.sync.persistence.AppVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GripLibMiscModule_AppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final GripLibMiscModule module;

  private final Provider<VersionModel> versionModelProvider;

  public GripLibMiscModule_AppVersionProviderFactory(
      GripLibMiscModule module, Provider<VersionModel> versionModelProvider) {
    this.module = module;
    this.versionModelProvider = versionModelProvider;
  }

  @Override
  public AppVersionProvider get() {
    // Nothing is cached: each get() pulls the VersionModel from its provider again and calls the
    // module again.
    return appVersionProvider(module, versionModelProvider.get());
  }

  public static GripLibMiscModule_AppVersionProviderFactory create(
      GripLibMiscModule module, Provider<VersionModel> versionModelProvider) {
    return new GripLibMiscModule_AppVersionProviderFactory(module, versionModelProvider);
  }

  public static AppVersionProvider appVersionProvider(
      GripLibMiscModule instance, VersionModel versionModel) {
    return Preconditions.checkNotNullFromProvides(
        instance.appVersionProvider(versionModel));
  }
}
