/*
 * Dagger module for settings: it provides the app version read from the application context, and
 * exposes LogFileUtil as the diagnostic data source.
 */
package com.welnemex.grip.settings

import android.content.Context
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import com.welnemex.grip.logging.LogFileUtil
import com.welnemex.grip.module.ForApplication
import com.welnemex.grip.versioninfo.AppVersion
import com.welnemex.grip.versioninfo.appVersion
import dagger.Module
import dagger.Provides

@Module
open class SettingsModule {
    @Provides
    fun appVersion(@ForApplication context: Context): AppVersion =
        context.appVersion()

    /**
     * This returns the injected LogFileUtil itself, so LogFileUtil must implement
     * DiagnosticLocalDataSource.
     */
    @Provides
    fun diagnosticLocalDataSource(logFileUtil: LogFileUtil): DiagnosticLocalDataSource =
        logFileUtil
}
