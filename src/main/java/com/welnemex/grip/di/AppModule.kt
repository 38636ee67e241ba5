/*
 * Dagger module that supplies application-level objects built from the application instance: its
 * context, the default SharedPreferences, and the user and session managers that read from those
 * preferences.
 */
package com.welnemex.grip.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.grip.GripApplication
import com.welnemex.grip.UserSessionManager
import dagger.Module
import dagger.Provides

/**
 * Application-wide bindings: the application context, the default preferences, the user list kept
 * in those preferences, and the manager of the users' session components.
 */
@Module
class AppModule {

    /**
     * The application doubles as the Context, so the preferences below are tied to the application
     * rather than to an activity.
     */
    @Provides
    fun provideContext(application: GripApplication): Context = application

    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @AppScope
    fun provideUserManager(sharedPreferences: SharedPreferences): UserManager =
        SharedPreferencesUserManager(sharedPreferences)

    @Provides
    @AppScope
    fun provideUserSessionManager(
        userManager: UserManager,
        application: GripApplication,
        sharedPreferences: SharedPreferences,
    ): UserSessionManager = UserSessionManager(userManager, application, sharedPreferences)
}
