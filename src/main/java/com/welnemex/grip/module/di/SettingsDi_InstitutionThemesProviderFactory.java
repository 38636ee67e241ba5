/*
 * Hands out the InstitutionThemesProvider that SettingsDi creates; it needs no dependency other
 * than the module itself.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.theme.InstitutionThemesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDi_InstitutionThemesProviderFactory implements Factory<InstitutionThemesProvider> {
  private final SettingsDi module;

  public SettingsDi_InstitutionThemesProviderFactory(SettingsDi module) {
    this.module = module;
  }

  @Override
  public InstitutionThemesProvider get() {
    return institutionThemesProvider(module);
  }

  public static SettingsDi_InstitutionThemesProviderFactory create(SettingsDi module) {
    return new SettingsDi_InstitutionThemesProviderFactory(module);
  }

  public static InstitutionThemesProvider institutionThemesProvider(SettingsDi instance) {
    // A null from the module is turned into a NullPointerException here, and each get() call
    // invokes the module method again rather than reusing an earlier result.
    return Preconditions.checkNotNullFromProvides(instance.institutionThemesProvider());
  }
}
