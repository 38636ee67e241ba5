/*
 * Supplies a SettingsDualPaneViewModelFactory that the SettingsDi module builds with no
 * dependencies, so get() just calls the module through the static method and checks the result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDi_SettingsDualPaneViewModelFactoryFactory implements Factory<SettingsDualPaneViewModelFactory> {
  private final SettingsDi module;

  public SettingsDi_SettingsDualPaneViewModelFactoryFactory(SettingsDi module) {
    this.module = module;
  }

  @Override
  public SettingsDualPaneViewModelFactory get() {
    return settingsDualPaneViewModelFactory(module);
  }

  public static SettingsDi_SettingsDualPaneViewModelFactoryFactory create(SettingsDi module) {
    return new SettingsDi_SettingsDualPaneViewModelFactoryFactory(module);
  }

  public static SettingsDualPaneViewModelFactory settingsDualPaneViewModelFactory(
      SettingsDi instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, and every
    // get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.settingsDualPaneViewModelFactory());
  }
}
