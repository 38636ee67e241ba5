/*
 * Supplies a DarkModeDetector by combining a Context with an AppThemeManager and a
 * DarkModeSettingManager. The ActivityModule factories for both of those managers take the local
 * user's UUID, so the detector is put together from inputs tied to one user. get() resolves the
 * three inputs, and the static helper passes them to the module and null-checks the result.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.theme.AppThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDarkModeDetectorFactory implements Factory<DarkModeDetector> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  public ActivityModule_ProvideDarkModeDetectorFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<AppThemeManager> appThemeManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
  }

  @Override
  public DarkModeDetector get() {
    // Each get() resolves all three providers in argument order, so if the theme and setting
    // managers are unscoped, a new pair is built for every detector; a null from the module method
    // becomes a NullPointerException.
    return provideDarkModeDetector(module, contextProvider.get(), appThemeManagerProvider.get(), darkModeSettingManagerProvider.get());
  }

  public static ActivityModule_ProvideDarkModeDetectorFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<AppThemeManager> appThemeManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider) {
    return new ActivityModule_ProvideDarkModeDetectorFactory(module, contextProvider, appThemeManagerProvider, darkModeSettingManagerProvider);
  }

  public static DarkModeDetector provideDarkModeDetector(ActivityModule instance, Context context,
      AppThemeManager appThemeManager, DarkModeSettingManager darkModeSettingManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDarkModeDetector(context, appThemeManager, darkModeSettingManager));
  }
}
