/*
 * Supplies the version-info view-model factory by giving the SettingsDi module the app version,
 * the developer-options manager and the event bus. get resolves the three providers on each call,
 * left to right, and the static helper calls the module and refuses a null result. The constructor
 * and create only store references, so none of the three dependencies is built until get runs.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.settings.presentation.versioninfo.AppVersion;
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel;
import com.welnemex.android.utils.GripBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDi_VersionInfoViewModelFactoryFactory implements Factory<VersionInfoViewModel.Factory> {
  private final SettingsDi module;

  private final Provider<AppVersion> appVersionProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * The bus passed on each get is whatever this provider returns; this class does not decide
   * whether that instance is shared.
   */
  private final Provider<GripBus> busProvider;

  public SettingsDi_VersionInfoViewModelFactoryFactory(SettingsDi module,
      Provider<AppVersion> appVersionProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<GripBus> busProvider) {
    this.module = module;
    this.appVersionProvider = appVersionProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VersionInfoViewModel.Factory get() {
    return versionInfoViewModelFactory(module, appVersionProvider.get(), developerOptionsManagerProvider.get(), busProvider.get());
  }

  public static SettingsDi_VersionInfoViewModelFactoryFactory create(SettingsDi module,
      Provider<AppVersion> appVersionProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<GripBus> busProvider) {
    return new SettingsDi_VersionInfoViewModelFactoryFactory(module, appVersionProvider, developerOptionsManagerProvider, busProvider);
  }

  public static VersionInfoViewModel.Factory versionInfoViewModelFactory(SettingsDi instance,
      AppVersion appVersion, DeveloperOptionsManager developerOptionsManager, GripBus bus) {
    // A null from the module becomes a NullPointerException here instead of a null view-model
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.versionInfoViewModelFactory(appVersion, developerOptionsManager, bus));
  }
}
