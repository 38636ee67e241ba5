/*
 * Supplies DiagnosticLocalDataSource to Dagger through SettingsModule.diagnosticLocalDataSource,
 * feeding it a LogFileUtil from the stored provider. get() resolves the provider and forwards to
 * the static helper. The helper can also be called directly by code that already holds a
 * LogFileUtil.
 */
package com.welnemex.grip.settings;

import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.grip.logging.LogFileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_DiagnosticLocalDataSourceFactory implements Factory<DiagnosticLocalDataSource> {
  private final SettingsModule module;

  private final Provider<LogFileUtil> logFileUtilProvider;

  public SettingsModule_DiagnosticLocalDataSourceFactory(SettingsModule module,
      Provider<LogFileUtil> logFileUtilProvider) {
    this.module = module;
    this.logFileUtilProvider = logFileUtilProvider;
  }

  @Override
  public DiagnosticLocalDataSource get() {
    // The provider is queried on every call, so whether the same LogFileUtil is reused depends on
    // its binding.
    return diagnosticLocalDataSource(module, logFileUtilProvider.get());
  }

  public static SettingsModule_DiagnosticLocalDataSourceFactory create(SettingsModule module,
      Provider<LogFileUtil> logFileUtilProvider) {
    return new SettingsModule_DiagnosticLocalDataSourceFactory(module, logFileUtilProvider);
  }

  public static DiagnosticLocalDataSource diagnosticLocalDataSource(SettingsModule instance,
      LogFileUtil logFileUtil) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.diagnosticLocalDataSource(logFileUtil));
  }
}
